package com.bafenyi.zh.bafenyilib;

import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;

/** Stand-in for the maker's SDK callbacks. */
public interface BFYMethodListener {

    interface GetUpdateResult {
        void onResult(ShowUpdateType isShowUpdate);
    }
}
