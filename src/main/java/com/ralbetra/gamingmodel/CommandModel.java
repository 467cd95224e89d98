/*
 * Holds a command string together with its progress state, one of the undo, doing and done
 * constants; the state is stored exactly as given, with no range check.
 */
package com.ralbetra.gamingmodel;

public class CommandModel{
     /**
      * 字符串命令
      */
	private String str_command="";
	//内部状态记录
	private int command_states;
	
	
	//未做：0，进行中：1，完成：2；
	static  public final int STATES_UNDO=0;
	static  public final int STATES_DOING=1;
	static  public final int STATES_DONE=2;
	
	/**
	 * 
	 * @param p_command_str 指令内容
	 * @param p_states 指令状态
	 */
	public CommandModel(String p_command_str,int p_states) {
		str_command=p_command_str;
		command_states=p_states;
	}
	//获取指令的内容
	public String getCommandStr() {
		return str_command;
	}
	//获取指令状态
	public int getStates() {
		return command_states;
	}
	//设置指令的状态
	public void setCommandStates(int command_states) {
		this.command_states = command_states;
	}
}
