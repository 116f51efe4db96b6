// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): ads show nothing (every load answers "no ad"); only the members this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
