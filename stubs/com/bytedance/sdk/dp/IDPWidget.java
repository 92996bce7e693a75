// Stand-in for the Pangle draw-video widget (com.bytedance.sdk.dp.IDPWidget): the page a factory creates.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
