/*
 * Merges unknown fields between messages by building a new mutable set rather than changing either
 * existing one.
 */
package app.core;

public final class SchemaHelpers {
    public static final LazyMessageParser defaultHelper = new LazyMessageParser();

    private SchemaHelpers() {
    }

    /** Gives message the unknown fields of both messages, its own first. */
    public static void mergeUnknownFields(LazyMessageParser helper, Object message, Object other) {
        MessageLite target = (MessageLite) message;
        UnknownFields added = ((MessageLite) other).unknownFields;
        // With nothing to add, the target keeps its existing set object.
        if (added.count == 0) {
            return;
        }
        // A new set is needed because the target's set may be the immutable DEFAULT, which refuses
        // storeField.
        UnknownFields merged = UnknownFields.create();
        // The target's fields go in first and then the other's, so target tags 8, 16 and other tag
        // 24 give 8, 16, 24.
        for (UnknownFields fields : new UnknownFields[] {target.unknownFields, added}) {
            for (int i = 0; i < fields.count; i++) {
                merged.storeField(fields.tags[i], fields.values[i]);
            }
        }
        target.unknownFields = merged;
    }
}
