/*
 * Abstract random-access list base whose only constructor passes false upward.
 */
package app.core;

import java.util.RandomAccess;

public abstract class ProtoList extends AbstractProtoList implements RandomAccessMarker, RandomAccess {
    protected ProtoList() {
        super(false);
    }
}
