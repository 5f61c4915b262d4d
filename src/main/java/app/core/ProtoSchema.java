/*
 * Implements a schema for messages where only the unknown-field set is handled. Equality, hashing
 * and serialized size look only at MessageLite.unknownFields, and merging is delegated to
 * SchemaHelpers with the default helper. The default instance comes from the message's
 * dynamicMethod(4), and the computed size is cached on the unknown-field set itself.
 */
package app.core;

import a1.MessageRuntime;

public final class ProtoSchema implements SchemaAccessor {
    public final LazyMessageParser helper;
    public final LazyMessageParser fallback;
    public final ProtoMessage messageInfo;

    public ProtoSchema(ProtoMessage messageInfo) {
        // Both helpers are copied from static fields here, so later changes to those fields do not
        // reach an existing schema.
        LazyMessageParser helper = SchemaHelpers.defaultHelper;
        LazyMessageParser fallback = RuntimeUtil.fallbackHelper;
        this.helper = helper;
        this.fallback = fallback;
        this.messageInfo = messageInfo;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        ProtoMessage messageInfo = this.messageInfo;
        if (messageInfo instanceof MessageLite) {
            return (MessageLite) ((MessageLite) messageInfo).dynamicMethod(4);
        } else {
            return ((BaseMessage) ((MessageLite) messageInfo).dynamicMethod(5)).buildPartial();
        }
    }

    @Override
    public final void mergeField(Object o, Object o1) {
        SchemaHelpers.mergeUnknownFields(helper, o, o1);
    }

    @Override
    public final void writeTo(Object o, encoding.Writer writer) {
        fallback.getClass();
        MessageRuntime.unsupported(o);
        throw null;
    }

    @Override
    public final int getSerializedSize(Object o) {
        helper.getClass();
        UnknownFields unknownFields = ((MessageLite) o).unknownFields;
        // A memoizedSize of -1 marks a size not yet computed. Once stored, the size is returned
        // without recounting, so anything that changes the entries has to reset it.
        int size = unknownFields.memoizedSize;
        if (size == -1) {
            size = 0;
            // Each entry is sized as a group item: two tags, the field number and the payload bytes.
            for (int i = 0; i < unknownFields.count; i++) {
                // The tag's low three bits hold the wire type, so shifting them off leaves the
                // field number; for example, a tag of 26 gives field 3.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteBlock value = (ByteBlock) unknownFields.values[i];
                // varintSize(8) is the size of one tag, and shifting left by one doubles it for
                // the opening and closing tag.
                int tagSize = SizeCalculator.varintSize(8) << 1;
                int sizeOfField = SizeCalculator.uint32FieldSize(2, fieldNumber) + tagSize;
                size += SizeCalculator.bytesFieldSize(3, value) + sizeOfField;
            }
            unknownFields.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final boolean isInitialized(Object o) {
        fallback.getClass();
        MessageRuntime.unsupported(o);
        throw null;
    }

    @Override
    public final boolean fieldsEqual(Object o, Object o1) {
        LazyMessageParser helper = this.helper;
        helper.getClass();
        UnknownFields unknownFields = ((MessageLite)o).unknownFields;
        helper.getClass();
        // Only the unknown-field sets are compared, and hashFields hashes the same set, so equal
        // messages give equal hashes as long as UnknownFields keeps its own equals and hashCode
        // consistent.
        if (!unknownFields.equals(((MessageLite)o1).unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashFields(Object o) {
        helper.getClass();
        return ((MessageLite)o).unknownFields.hashCode();
    }

    @Override
    public final void parseFrom(Object o, byte[] bytes, int offset, int limit, ExtensionRegistry extensionRegistry) {
        MessageLite message = (MessageLite)o;
        // A message still sharing the DEFAULT set gets its own fresh set first, so nothing written
        // into it reaches the shared instance.
        if (message.unknownFields == UnknownFields.DEFAULT) {
            message.unknownFields = UnknownFields.create();
        }
        MessageRuntime.unsupported(o);
        throw null;
    }

    @Override
    public final void makeImmutable(Object o) {
        this.helper.getClass();
        LazyMessageParser.freeze(o);
        fallback.getClass();
        MessageRuntime.unsupported(o);
        throw null;
    }
}
