package net.duohuo.magappx.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * The app's faces: each has a code such as "[微笑]" that text carries and a picture shown in its
 * place.
 */
public class TextFaceUtil {
    /** face code -> its picture, in the order the face panel shows them */
    public static final Map<String, Integer> FACES = new LinkedHashMap<>();

    static {
        FACES.put("[微笑]", R.drawable.face_smile);
        FACES.put("[大笑]", R.drawable.face_laugh);
        FACES.put("[流泪]", R.drawable.face_cry);
        FACES.put("[生气]", R.drawable.face_angry);
        FACES.put("[惊讶]", R.drawable.face_surprise);
        FACES.put("[点赞]", R.drawable.face_like);
    }

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Puts each face's picture over its code in the spannable, whose text is text. Codes of no
     * known face stay as they are.
     */
    public static void getFace(SpannableString spannable, String text) {
        Context context = Ioc.getApplicationContext();
        int size = IUtil.dip2px(context, 20);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            Integer res = FACES.get(matcher.group());
            if (res == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, res);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, matcher.group()), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
