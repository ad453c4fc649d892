/*
 * Checks by reflection that every static int field in the app's number-holding classes equals the
 * field of the same name in the linked R class: ids against R.id, both dimen holders against
 * R.dimen, and drawables against R.drawable.
 */
package gold.everest.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.resources.DimenRes;
import app.resources.DrawableRes;
import app.resources.dimen.DimenIds;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The numbers the code holds for ids, dimens and drawables are the ones the linked resources get. */
public class ResourceIdsTest {

    private static void assertSameValues(Class<?> numbers, Class<?> r) throws Exception {
        int checked = 0;
        for (Field field : numbers.getDeclaredFields()) {
            if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            // getField throws NoSuchFieldException when R has no field of that name, so a held
            // number with no linked resource also fails the test.
            Field linked = r.getField(field.getName());
            assertEquals(numbers.getSimpleName() + "." + field.getName(), field.getInt(null), linked.getInt(null));
            checked++;
        }
        // Stops a holder with no static int fields from passing without checking anything.
        assertTrue(checked > 0);
    }

    @Test
    public void idsDimensAndDrawablesKeepTheirNumbers() throws Exception {
        assertSameValues(ResourceIds.class, R.id.class);
        assertSameValues(DimenRes.class, R.dimen.class);
        assertSameValues(DimenIds.class, R.dimen.class);
        assertSameValues(DrawableRes.class, R.drawable.class);
    }
}
