// Stand-in for Matisse's Filter: decides whether a picked item is allowed, for the media types it constrains.
package com.zhihu.matisse.filter;

import android.content.Context;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        String type = context.getContentResolver().getType(item.uri);
        for (MimeType mimeType : constraintTypes()) {
            if (mimeType.toString().equals(type)) {
                return true;
            }
        }
        return false;
    }
}
