package app.core;

import java.util.AbstractList;

/** Base of the repeated-field lists; a frozen list refuses changes. */
public abstract class AbstractProtoList extends AbstractList {
    public boolean isMutable;

    protected AbstractProtoList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
