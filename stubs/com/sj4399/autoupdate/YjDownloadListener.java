// Stand-in for the update service's download listener.
package com.sj4399.autoupdate;

public interface YjDownloadListener {
	void onDownloadStart();

	void onDownloadProgress(int progress);

	void onDownloadFinished(String file);

	void onDownloadError(int error);
}
