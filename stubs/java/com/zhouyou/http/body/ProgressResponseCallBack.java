// Stand-in for RxEasyHttp's com.zhouyou.http.body.ProgressResponseCallBack, the upload progress listener that a
// file param takes. The project passes none, so this stand-in reports no progress.
package com.zhouyou.http.body;

/**
 * No methods here, unlike the library's interface, which declares a progress method taking bytes
 * written, content length and a done flag.
 */
public interface ProgressResponseCallBack {
}
