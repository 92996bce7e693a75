// Stand-in for the Pangle content widget (com.bytedance.sdk.djx.IDJXWidget): the page a factory creates.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
