/*
 * Schema-level operations on messages passed as plain Objects, so one accessor can serve every
 * instance of a type; parseFrom reads a byte-array range with an extension registry.
 */
package app.core;

import encoding.Writer;

public interface SchemaAccessor {
    MessageLite getDefaultInstance();

    void mergeField(Object obj, Object obj2);

    void writeTo(Object obj, Writer writer);

    int getSerializedSize(Object obj);

    boolean isInitialized(Object obj);

    boolean fieldsEqual(Object obj, Object obj2);

    int hashFields(Object obj);

    void parseFrom(Object obj, byte[] bArr, int i, int i2, ExtensionRegistry extensionRegistry);

    void makeImmutable(Object obj);
}
