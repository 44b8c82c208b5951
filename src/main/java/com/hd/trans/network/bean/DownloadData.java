package com.hd.trans.network.bean;

/** Answer of api/v4/taskdown (TransitionApi.getDownLoadUrl): the code and message. */
public class DownloadData extends DataResponse {
}
