/*
 * Masks password fields by wrapping the shown text in a CharSequence that reports the source's
 * length but answers every charAt with an asterisk, so a view draws one '*' per typed character.
 */
package pl.fenvitix.whitelabel.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A new wrapper is made per call and keeps a reference to the source, so its length
        // follows later edits to that text.
        return new MaskedSequence(source);
    }

    private class MaskedSequence implements CharSequence {

        private CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            return '*';
        }
    }
}
