/*
 * An empty fragment that adds nothing to FbFragment except a public no-argument constructor.
 */
package com.vallenix.android.module.souti.scan;

import com.vallenix.android.common.fragment.FbFragment;

public class SoutiScanGuideFragment extends FbFragment {

    public SoutiScanGuideFragment() {
    }

}
