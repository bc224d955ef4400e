/*
 * Loads one resource of each kind that R defines, using the application context that Robolectric
 * sets up, and prints a short description of each one. The steps cover a string, an inflated
 * layout, a color, a dimension, a drawable and a mipmap, an animation, a theme built from a style,
 * a raw stream, an XML file and a styleable attribute. Nothing is asserted, so the test fails only
 * if a lookup throws.
 */
package com.sx.yzgjb;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Reads one resource of each kind through R, as app code does. Run: mvn -B test -Dtest=ResourcesExample */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {

    @Test
    public void printOneOfEachKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        System.out.println("string app_name: " + resources.getString(R.string.app_name));
        System.out.println("layout activity_main: "
                + LayoutInflater.from(context).inflate(R.layout.activity_main, null).getClass().getName());
        // %08X prints the packed ARGB int as eight hex digits, so the alpha byte is printed first;
        // for example, 0xFF0000FF prints as #FF0000FF.
        System.out.printf("color vsg_sdk_color_blue: #%08X%n", resources.getColor(R.color.vsg_sdk_color_blue, null));
        System.out.println("dimen vsg_sdk_dp_10: " + resources.getDimension(R.dimen.vsg_sdk_dp_10) + "px");
        System.out.println("drawable app_icon: " + context.getDrawable(R.drawable.app_icon));
        System.out.println("mipmap yx3x_icon_logo: " + context.getDrawable(R.mipmap.yx3x_icon_logo));
        System.out.println("anim vsg_sdk_dialog_enter: " + AnimationUtils.loadAnimation(context, R.anim.vsg_sdk_dialog_enter));
        // A new theme starts with no styles; passing force=true lets the style's values replace
        // any that are already set.
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.vsg_sdk_dialog, true);
        System.out.println("style vsg_sdk_dialog applied to " + theme);
        // The stream is closed by try-with-resources, and available() only estimates how many
        // bytes can be read without blocking.
        try (InputStream raw = resources.openRawResource(R.raw.vsg_sdk_gs_info)) {
            System.out.println("raw vsg_sdk_gs_info: " + raw.available() + " bytes");
        }
        XmlPullParser xml = resources.getXml(R.xml.lebian_file_paths);
        // The empty loop only moves past START_DOCUMENT and any text until the parser reaches the
        // first element.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        System.out.println("xml lebian_file_paths: <" + xml.getName() + ">");
        // Builds the attribute set in code instead of parsing layout XML, with the boolean given
        // as the string "true".
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.DROnClickEven, "true").build();
        TypedArray edit = context.obtainStyledAttributes(attrs, R.styleable.Yx3xSDKEdit);
        System.out.println("Yx3xSDKEdit DROnClickEven: " + edit.getBoolean(R.styleable.Yx3xSDKEdit_DROnClickEven, false));
        // recycle hands the TypedArray back for reuse, so it must not be read after this line.
        edit.recycle();
    }
}
