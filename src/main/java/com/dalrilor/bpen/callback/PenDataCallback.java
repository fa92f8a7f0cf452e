package com.dalrilor.bpen.callback;

/**
 * Receives data parsed from the pen
 */
public interface PenDataCallback {
        /**
         * Receives the raw page-data byte arrays built by PenDataHandler.
         */
        void onPenData(Object penDataResult);
}
