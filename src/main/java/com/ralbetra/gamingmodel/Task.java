/*
 * Holds a task's introduction text, set through setTaskIntroduce.
 */
package com.ralbetra.gamingmodel;

public class Task {

	private int taskId, task_type;
	private String str_task_introduce = "";

	public void setTaskIntroduce(String str) {
		this.str_task_introduce = str;
	}
}
