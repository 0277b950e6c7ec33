// Stand-in for SuspensionIndexBar 1.0's ISuspensionInterface; the registry doesn't serve the library.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    String getSuspensionTag();
}
