package app.ui.list.item.bean;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import common.core.util.text.KeyUtils;

public class WorkEntry extends BaseNode implements Comparable, SectionEntity {
	public long sortKey;
	public boolean hasTextKey;
	public String textKey;
	public TitleBean label;

	public WorkEntry(long visitTime, TitleBean label) {
		this.sortKey = visitTime;
		this.label = label;
	}

	/**
	 * Keyed entry. textKey is derived from sortKey, so entries whose sortKeys map to one key are
	 * equal.
	 */
	public WorkEntry(long sortKey, boolean hasTextKey) {
		this.sortKey = sortKey;
		this.hasTextKey = hasTextKey;
		this.textKey = KeyUtils.toKey(sortKey);
	}

	// A date entry is the header of its section in the works grid; a file entry is a cell.
	@Override
	public boolean isHeader() {
		return hasTextKey;
	}

	// A leaf of the node list: it has no child nodes.
	@Override
	public List<BaseNode> getChildNode() {
		return null;
	}

	// Descending by sortKey; an item sorts after the keyed entry that shares its key.
	@Override
	public int compareTo(Object o) {
		WorkEntry other = (WorkEntry) o;
		long deltaVisitTime = this.sortKey - other.sortKey;
		// This runs before the sortKey order, so a shared key puts this after the keyed entry even
		// with a larger sortKey.
		if (other.hasTextKey && !this.hasTextKey) {
			String thisTextKey = KeyUtils.toKey(this.sortKey);
			if (null != thisTextKey && thisTextKey.equals(other.textKey)) {
				return 1;
			}
		}
		if (this.hasTextKey && !other.hasTextKey) {
			String otherTextKey = KeyUtils.toKey(other.sortKey);
			if (null != otherTextKey && otherTextKey.equals(this.textKey)) {
				return -1;
			}
		}
		if (deltaVisitTime > 0) {
			return -1;
		} else if (deltaVisitTime == 0) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		WorkEntry other;
		if (!(obj instanceof WorkEntry)) {
			return false;
		} else {
			other = (WorkEntry) obj;
		}
		// Entries without a textKey compare by label. hashCode branches on the same field so the
		// two stay consistent.
		if (null == this.textKey) {
			return label.equals(other.label);
		} else {
			return this.textKey.equals(other.textKey);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	public int hashCode() {
		if (null == this.textKey) {
			return label.hashCode();
		} else {
			return this.textKey.hashCode();
		}
	}
}
