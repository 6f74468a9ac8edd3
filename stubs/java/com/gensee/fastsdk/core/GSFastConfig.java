// Stand-in for the Gensee live SDK's com.gensee.fastsdk.core.GSFastConfig (the live-room settings holder);
// the project only creates one, so it holds nothing.
package com.gensee.fastsdk.core;

public class GSFastConfig {
    public GSFastConfig() {
    }
}
