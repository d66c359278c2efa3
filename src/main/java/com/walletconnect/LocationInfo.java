package com.walletconnect;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.io.ContentReference;

/** Jackson's JsonLocation. */
public class LocationInfo extends JsonLocation {
    /**
     * lineNr and columnNr count from 1; -1 marks an unknown value.
     */
    public LocationInfo(ContentReference contentRef, long totalBytes, long totalChars, int lineNr, int columnNr) {
        super(contentRef, totalBytes, totalChars, lineNr, columnNr);
    }
}
