// Stand-in for the Alipay security SDK's log-collect RPC interface (com.alipay.tscenter).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {

    String logCollect(String log);
}
