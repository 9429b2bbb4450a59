// A plain stand-in for GDT's ADEvent (Tencent ad SDK; not served by any registry): an ad event
// with its type and parameters, printed in logs.
package com.qq.e.comm.adevent;

import java.util.Arrays;

public class ADEvent {
    private final int type;
    private final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return "ADEvent{type=" + type + ", params=" + Arrays.toString(params) + '}';
    }
}
