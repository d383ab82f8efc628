// Stand-in for the update service's check listener.
package com.sj4399.autoupdate;

public interface YjUpdateCheckListener {
	void onComplete(int status);
}
