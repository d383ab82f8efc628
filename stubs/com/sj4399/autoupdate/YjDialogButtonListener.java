// Stand-in for the update service's dialog button listener.
package com.sj4399.autoupdate;

public interface YjDialogButtonListener {
	void onClick(int status);
}
