package app.ui;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.calnonex.bluetooth.pairing.app.auto.connect.R;
import com.google.android.material.color.MaterialColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * The button is added to the content view so it is attached to a window before its tint is
     * read.
     */
    private MaterialRadioButton attach(AttributeSet attrs) {
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
        return button;
    }

    @Test
    public void attachTintsWithThemeColorsUnlessATintIsGiven() {
        MaterialRadioButton themed = attach(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        ColorStateList tint = themed.getButtonTintList();
        assertNotNull(tint);
        int checked = tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(MaterialColors.getColor(themed, R.attr.colorControlActivated), checked);
        // The unchecked colour differs, so the tint is a state list and not one flat colour.
        assertNotEquals(checked, tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        MaterialRadioButton given = attach(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#FF112233").build());
        // An explicit buttonTint wins over useMaterialThemeColors.
        assertEquals(0xFF112233, given.getButtonTintList().getDefaultColor());

        MaterialRadioButton off = attach(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "false").build());
        // With the flag off, no tint is set at all.
        assertNull(off.getButtonTintList());
    }
}
