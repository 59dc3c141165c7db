/*
 * Renders the QR screen with native graphics so the generated bitmap holds real pixels, then
 * decodes it with ZXing to check the encoded text, the centred logo and the share chooser. The
 * recommend test only checks a second screen's fixed text.
 */
package com.ralnera.helpeachother.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.util.MakeQRCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 15 and 16: the QR code screen and the recommend screen, started by intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeAndRecommendTest {

    @Test
    public void qrCodeDecodesToTheLinkAndShareOpensAChooser() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().visible().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels copies ARGB values row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white; the reader still decodes with the
        // logo covering the centre, since QR error correction tolerates the covered modules.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://www.pgyer.com/jfhz", new QRCodeReader().decode(image).getText());
        // The logo sits in the middle.
        Bitmap logo = MakeQRCodeUtil.gainBitmap(activity, R.drawable.qrcode_logo);
        // The centre pixels of the code and the logo must match, which shows the logo is drawn
        // over the middle.
        assertEquals(logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2), qr.getPixel(qr.getWidth() / 2, qr.getHeight() / 2));

        activity.findViewById(R.id.qrcode_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the shared text must hold both
        // the message and the link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("我测试的Text") && text.contains("http://www.mob.com"));
    }

    @Test
    public void recommendShowsItsCountLine() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        assertEquals("已推荐0人", ((TextView) activity.findViewById(R.id.recommend_no)).getText().toString());
        assertEquals("我的推荐", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
