/*
 * A Builder collects the message, the cancel flag and the button texts and listeners. builder()
 * then creates the dialog and lays out its views in code, with no layout resource. Nothing appears
 * until the caller calls show() on the returned dialog.
 */
package com.dalrerio.mixsdk.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with up to two buttons; a tap closes the dialog, then calls the button's listener.
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.builder().
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Stays true unless setCancelable(false) is called; EaglePlatform's privacy dialog turns
         * it off so that the back key cannot close the dialog.
         */
        private boolean cancelable = true;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public CommonDialog builder() {
            CommonDialog dialog = new CommonDialog(context);
            // Must come before setContentView, since the window features are fixed once content is
            // set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            // 16 dp converted to pixels and truncated: a density of 2.0 gives 32, 1.5 gives 24,
            // and 2.625 gives 42.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            // Negative is added before positive, so it sits on the left; a button whose text was
            // never set is skipped, leaving one button or none.
            addButton(dialog, buttons, negativeText, negativeListener);
            addButton(dialog, buttons, positiveText, positiveListener);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final Dialog dialog, LinearLayout parent, String text, final View.OnClickListener listener) {
            // Null text means the button was not configured. Text with a null listener still gives
            // a button that only closes the dialog.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, so the dialog closes even when the
                    // listener is null.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            // Width 0 with weight 1 gives each button an equal share of the row, half each when
            // there are two.
            parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
