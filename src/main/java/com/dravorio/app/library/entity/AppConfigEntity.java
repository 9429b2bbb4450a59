package com.dravorio.app.library.entity;

import app.text.StringUtils;

/**
 * app基础配置
 */
public class AppConfigEntity {
	/**
	 * 最新版本
	 */
	private String lastVersion;
	/**
	 * 更新内容
	 */
	private String updateDesc;
	/**
	 * 是否强制更新
	 */
	private boolean isForceUpdate;
	/**
	 * 隐藏开关
	 */
	private String hidesSwitch;
	/**
	 * 间隔
	 */
	private int intervals;

	public String getHidesSwitch() {
		return hidesSwitch;
	}

	public int getIntervals() {
		return intervals;
	}

	public String getLastVersion() {
		return lastVersion;
	}

	public String getUpdateDesc() {
		return updateDesc;
	}

	/**
	 * With isForceUpdate/setForceUpdate, bean-style tools see a property named forceUpdate, not
	 * isForceUpdate.
	 */
	public boolean isForceUpdate() {
		return isForceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		isForceUpdate = forceUpdate;
	}

	public void setHidesSwitch(String hidesSwitch) {
		this.hidesSwitch = hidesSwitch;
	}

	public void setIntervals(int intervals) {
		this.intervals = intervals;
	}

	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}

	public void setUpdateDesc(String updateDesc) {
		this.updateDesc = updateDesc;
	}

	@Override
	public String toString() {
		// Each appendChars call carries the label of the field after it, so the calls must stay in
		// field order or labels end up beside the wrong values.
		StringBuilder builder = StringUtils.wrap("AppConfigEntity{lastVersion='");
		StringUtils.appendChars(builder, lastVersion, '\'', ", updateDesc='");
		StringUtils.appendChars(builder, updateDesc, '\'', ", isForceUpdate=");
		// The boolean is appended bare, so the hidesSwitch label has to be added on its own.
		builder.append(isForceUpdate);
		builder.append(", hidesSwitch='");
		StringUtils.appendChars(builder, hidesSwitch, '\'', ", intervals=");
		return builder.append(intervals).append('}').toString();
	}
}
