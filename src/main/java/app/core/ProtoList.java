package app.core;

import java.util.RandomAccess;

public abstract class ProtoList extends AbstractMessageList implements RandomAccessMarker, RandomAccess {
    protected ProtoList() {
        super(false);
    }
}
