/*
 * Uses reflection to check each field of R's nested classes: the top byte must be 0x7F, all fields
 * of one nested class must share a type byte that no other class uses, and no id may repeat
 * anywhere.
 */
package com.lanmedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsSharePackageAndTypeBytesAndNeverRepeat() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For an id of 0x7F020001, the unsigned shift right by 16 gives 0x7F02 and the
                // mask keeps 0x02, which is the type byte; id >>> 24 gives 0x7F.
                int idType = (id >>> 16) & 0xFF;
                assertEquals(name + " package byte", 0x7F, id >>> 24);
                // The first field of each class fixes its type byte.
                if (typeByte == null) {
                    typeByte = idType;
                    assertTrue(name + " type byte also used by another class", typeBytes.add(idType));
                }
                assertEquals(name + " type byte", (int) typeByte, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
