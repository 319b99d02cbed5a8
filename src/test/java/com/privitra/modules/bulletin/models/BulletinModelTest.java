/*
 * Sets every instance field of BulletinModel to its own name plus " value" by reflection. It then
 * writes the model to a Parcel, rewinds, reads it back through CREATOR and checks that each field
 * matches.
 */
package com.privitra.modules.bulletin.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BulletinModelTest {

    @Test
    public void everyFieldSurvivesAParcelRoundTrip() throws Exception {
        BulletinModel model = new BulletinModel();
        List<Field> fields = new ArrayList<>();
        for (Field field : BulletinModel.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                // Every field must be a String, or set throws IllegalArgumentException. Distinct
                // values reveal two fields written and read in different orders.
                field.set(model, field.getName() + " value");
                fields.add(field);
            }
        }
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds so that createFromParcel reads from the start, in the order writeToParcel wrote.
        parcel.setDataPosition(0);
        BulletinModel back = BulletinModel.CREATOR.createFromParcel(parcel);

        // Pins the field count at 44, so adding or removing a field changes the count and fails
        // the test.
        assertEquals(44, fields.size());
        for (Field field : fields) {
            assertEquals(field.get(model), field.get(back));
        }
    }
}
