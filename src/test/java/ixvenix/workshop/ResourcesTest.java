/*
 * Checks under Robolectric that the app's compiled resources resolve as expected: the application
 * label and icon, that every generated R id maps back to its own type and entry name, sample
 * strings, arrays and colours, that every layout inflates, and that the radio button style swaps
 * drawables with the checked state. Every test reads through the shared application context and
 * its Resources.
 */
package ixvenix.workshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void appLoadsWithItsLabelAndIcon() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("ixvenix.workshop", context.getPackageName());
        assertEquals(context.getString(R.string.ApplicationName), info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.string.ApplicationName, info.labelRes);
        assertEquals(R.drawable.icon, info.icon);
    }

    @Test
    public void everyIdOfRNamesItsOwnResource() throws IllegalAccessException {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt takes a null receiver.
                int id = field.getInt(null);
                // The nested class name, such as "string" for R.string, must match the type the id
                // resolves to; the field name is the failure message, so a bad id is named.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void textsListsAndColoursLoadByTheirIds() {
        assertEquals("Cancel", resources.getString(R.string.LabelCancel));
        assertEquals("Invalid login", resources.getString(R.string.ToastInvalidLogin));
        assertArrayEquals(new String[] {"1", "2", "3", "4"}, resources.getStringArray(R.array.GasCylinderCount_array));
        // Colours come back as packed ARGB ints, so the expected values include the alpha byte.
        assertEquals(0xFF0000FF, resources.getColor(R.color.Blue, null));
        assertEquals(0xFFA9A9A9, resources.getColor(R.color.DarkGrey, null));
    }

    @Test
    public void everyLayoutInflates() throws IllegalAccessException {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            // With a null parent, inflate returns the layout's root view, and each root must be a
            // ViewGroup.
            assertTrue(field.getName(), inflater.inflate(field.getInt(null), null) instanceof ViewGroup);
        }
    }

    @Test
    public void radioButtonStyleShowsTheCheckedAndUncheckedDrawables() {
        // With no attribute set and defStyleAttr 0, all button attributes come from the
        // radionbutton style.
        RadioButton button = new RadioButton(context, null, 0, R.style.radionbutton);
        assertEquals(R.drawable.radiobutton_drawable, shadowOf(button.getButtonDrawable()).getCreatedFromResId());
        // getCurrent returns the state-list child chosen for the current state.
        button.setChecked(true);
        assertEquals(R.drawable.radio_checked, shadowOf(button.getButtonDrawable().getCurrent()).getCreatedFromResId());
        // Unchecking again shows the selection follows the state back.
        button.setChecked(false);
        assertEquals(R.drawable.radio_unchecked, shadowOf(button.getButtonDrawable().getCurrent()).getCreatedFromResId());
    }
}
