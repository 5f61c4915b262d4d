/*
 * Abstract list base that passes false to AbstractProtoList and adds the RandomAccess marker,
 * which tells generic list code that indexed access is fast.
 */
package app.core;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends AbstractProtoList implements ProtoList2, RandomAccess {
    protected ImmutableArrayList() {
        super(false);
    }
}
