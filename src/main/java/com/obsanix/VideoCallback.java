package com.obsanix;

import java.util.List;

public interface VideoCallback {
    void setlist(List list);
}
