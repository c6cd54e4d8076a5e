// Stand-in for the OCR kit's crop screen (kit not served): shows the captured picture, which
// start() keeps in a static as the kit hands it over.
package com.stark.imgocr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ImgOcrCropActivity extends AppCompatActivity {
    public static Bitmap sBitmap;

    public static void start(Context context, Bitmap bitmap) {
        sBitmap = bitmap;
        Intent intent = new Intent(context, ImgOcrCropActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setImageBitmap(sBitmap);
        setContentView(image);
    }
}
