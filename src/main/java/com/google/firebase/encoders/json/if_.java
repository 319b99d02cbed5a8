/*
 * Single shared ObjectEncoder, reached through do__4, that hands each value to
 * JsonDataEncoderBuilder.access$13100.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class if_ implements ObjectEncoder {
    public static final if_ do__4 = new if_();

    private if_() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The context must be an ObjectEncoderContext, or the cast throws ClassCastException.
        JsonDataEncoderBuilder.access$13100(obj, (ObjectEncoderContext) context);
        throw null;
    }
}
