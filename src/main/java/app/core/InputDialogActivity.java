/*
 * Shows a full-screen, title-less activity with a text field and confirm and cancel buttons, sized
 * from the display, and returns the typed text to the caller as an activity result. Callers fill
 * the static fields through the static setters before the activity starts, because onCreate reads
 * them only once, when it builds the views. Confirm returns the field's text in an Intent extra
 * with RESULT_OK, and cancel returns RESULT_CANCELED with no data. Both finish the activity and
 * then hide the soft keyboard that onCreate opened.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.demo.widget.SlidingMenuItem;

import com.talnetix.newera.XorStringDecoder;

import app.net.Result;

public class InputDialogActivity extends Activity {
    /**
     * These are static so they can be set before the activity exists, and the next onCreate reads
     * them.
     */
    private static String titleText;
    private static String confirmText;
    private static String cancelText;
    private static String initialText;

    private TextView titleView;
    private EditText inputView;
    private Button okButton;
    private Button cancelButton;
    private RelativeLayout rootLayout;

    /**
     * Stays null until createBackground is called; a null value then clears the root layout's
     * background, including the blue set before it.
     */
    private static BitmapDrawable background;
    /**
     * Set to the current activity in onCreate; the confirm handler reads the input field through
     * this reference.
     */
    static InputDialogActivity instance;

    /**
     * Passed to EditText.setSingleLine; false lets the field wrap onto more lines.
     */
    private static boolean singleLine;

    /**
     * Takes effect only for an activity created after this call, since onCreate copies the values
     * into the field once.
     */
    public static void setInitialText(String text, boolean isSingleLine) {
        initialText = text;
        singleLine = isSingleLine;
    }
    

    /**
     * Builds an ARGB_8888 bitmap from a row-major pixel array, which must hold at least
     * width*height colours or Bitmap.createBitmap throws.
     */
    public static void createBackground(int width, int height, int[] pixels) {
        Bitmap bgBmp = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        background = new BitmapDrawable(bgBmp);
    }



    /**
     * Stores the title and button texts in static fields for the next onCreate to read.
     */
    public static void setButtonTexts(String title, String confirm, String cancel) {
        titleText = title;
        confirmText = confirm;
        cancelText = cancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, or Android throws; the
        // fullscreen flag hides the status bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        instance = this;
        
        // Every dimension below is a fraction of the display size in pixels, so the dialog scales
        // with the screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;


            // On a 1080x1920 display this gives a 972x768 dialog, a 777x506 input, 145x253 buttons
            // and an 83 px button font.
            int dialogWidth    = (int) (screenWidth * .9);
            int dialogHeight   = (int) (screenHeight * .5 * .8);
            int inputWidth     = (int) (dialogWidth * .8);
            int inputHeight    = (int) (dialogHeight * .66);
            int buttonWidth    = (int) (dialogWidth * .15);
            int buttonHeight   = (int) (dialogHeight * .33);
            int buttonFontSize = (int) (buttonHeight * .33);

        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(Color.BLUE);
        
        // Root layout: 90% of the screen width, 40% of the screen height
        LinearLayout.LayoutParams linearLayoutLp = new LinearLayout.LayoutParams(dialogWidth, dialogHeight);
        rootLayout.setLayoutParams(linearLayoutLp);


        rootLayout.setBackground(background);
        
        // TextView
        titleView = new TextView(this);

        // The title font is a third larger than the button font, so 83 px becomes 110 px, and the
        // title height adds 5% of the dialog height: 110 + 38 = 148 px.
        int titleFontSize = ((int) (buttonFontSize*1.33));

        // Fixed ids let the RelativeLayout rules below place views relative to the title, the form
        // and the OK button.
        titleView.setId(1);

        titleView.setWidth(dialogWidth);
        titleView.setHeight((int) (titleFontSize + dialogHeight * .05));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
        titleView.setTextColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setText(XorStringDecoder.decode(""));

        
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        // Top and center
        titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
       
        rootLayout.addView(titleView, titleLp);


        LinearLayout formLayout = new LinearLayout(this);

        // Text to write
        inputView = new EditText(this);

        inputView.setId(2);
        inputView.setWidth(inputWidth);
        inputView.setHeight(inputHeight);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        inputView.setCursorVisible(true);
        inputView.setText(initialText);
        inputView.setSingleLine(singleLine);
        // Puts the cursor after the initial text, so typing adds to the end of it.
        inputView.setSelection(inputView.getText().length());
        // Read before any colour changes; the form's background below is derived from it.
        int originalTextColor = inputView.getTextColors().getDefaultColor();

        // r is the thickness of a frame, not a corner radius: with zero outer radii and null inner
        // radii the shape is a square grey ring r px thick, 8 px for an 83 px font.
        int r = (int) (.10 * buttonFontSize);
        RoundRectShape rrs = new RoundRectShape(new float[] { 0, 0, 0, 0, 0, 0, 0, 0}, new RectF(r, r, r, r), null);
        ShapeDrawable sd = new ShapeDrawable(rrs);
        sd.getPaint().setColor(0xff808080);
        inputView.setBackground(sd);

        // The form's colour shows through the ring's hole; a default text colour of 0xff000000
        // gives an opaque 0xffffffff background.
        formLayout.setId(3);

        // Opaque background in the inverse of the input's default text colour
        formLayout.setBackgroundColor((~originalTextColor & 0x00ffffff) | 0xff000000);
        formLayout.addView(inputView);

        RelativeLayout.LayoutParams formLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the form under the title; this rule is why the title needs an id.
        formLp.addRule(RelativeLayout.BELOW, titleView.getId());
        formLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.addView(formLayout, formLp);


        okButton = new Button(this);

        okButton.setId(4);
        okButton.setWidth(buttonWidth);
        okButton.setHeight(buttonHeight);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        okButton.setText(confirmText);


        RelativeLayout.LayoutParams okButtonLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // OK sits to the right of the form, level with its top; cancel is also right of the form
        // but below OK, so the two buttons stack in one column.
        okButtonLp.addRule(RelativeLayout.RIGHT_OF, formLayout.getId());
        okButtonLp.addRule(RelativeLayout.ALIGN_TOP, formLayout.getId());

        rootLayout.addView(okButton, okButtonLp);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Reads the field through the static instance, which is the activity most recently
                // created.
                String text = instance.inputView.getText().toString();
                data.putExtra(SlidingMenuItem.anyValidIdentifierName(""), text);
                // setResult comes before finish so that the caller receives the text.
                setResult(Activity.RESULT_OK, data);
                InputDialogActivity.this.finish();
                // Hides the keyboard that onCreate opened.
                InputDialogActivity.this.hideKeyboard();
            }
        });

        cancelButton = new Button(this);

        cancelButton.setId(5);
        cancelButton.setWidth(buttonWidth);
        cancelButton.setHeight(buttonHeight);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        cancelButton.setText(cancelText);


        RelativeLayout.LayoutParams cancelButtonLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelButtonLp.addRule(RelativeLayout.RIGHT_OF, formLayout.getId());
        cancelButtonLp.addRule(RelativeLayout.BELOW, okButton.getId());

        rootLayout.addView(cancelButton, cancelButtonLp);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller gets RESULT_CANCELED and a null Intent, so there is no text to read.
                setResult(Activity.RESULT_CANCELED, null);
                InputDialogActivity.this.finish();
                InputDialogActivity.this.hideKeyboard();
            }
        });


        setContentView(rootLayout);

        // Toggles the soft keyboard with SHOW_FORCED so it opens without the user tapping the
        // field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Result.decode(""));
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 
                            InputMethodManager.HIDE_NOT_ALWAYS);

      
    }

    /**
     * Uses rootLayout's window token, so this needs onCreate to have run; before that rootLayout
     * is null.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(XorStringDecoder.decode(""));
        imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
    }

}
