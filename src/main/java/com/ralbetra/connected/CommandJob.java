/*
 * Drains the command queue that ClientHandler fills, one command at a time on its own thread, and
 * forwards known server replies to DZPokerActivity's handler as Android Messages. run polls the
 * queue, marks the current command and dispatches it through commandProcess by its four-digit key,
 * then clears it. isCanAddCommand and cur_commandModel are static, so every instance and any
 * outside code see the same values.
 */
package com.ralbetra.connected;

import android.os.Message;
import android.util.Log;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.gamingmodel.CommandModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CommandJob  implements Runnable{
	private ConcurrentLinkedQueue<CommandModel> commandQueue;
	public static CommandModel cur_commandModel=null;
	public static boolean isCanAddCommand=true;
		
	//The first four characters of a command are its key; the whole command is passed to the handler
	public void commandProcess(CommandModel cm){	
		    String cm_str=cm.getCommandStr();
		    int cmdkey;
		    try{
				// substring throws when the text is shorter than four characters, and valueOf
				// throws when those characters are not digits; both land in the catch.
				cmdkey=Integer.valueOf(cm_str.substring(0, 4));
		    }catch (Exception e) {// no four-digit key: the message is dropped, later ones still run
				return;
		    }
		    Message msg=new Message();
		    msg.obj=cm_str;
		    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String  s_before=sdf.format(new Date()); 
			Log.e("cmd_number==",cmdkey+"");	
			// msg.what is usually the key itself, with msg.obj holding the whole text. Three keys
			// are remapped: 1002 to 1, 1232 to -3 and 5001 to 4. For example, "1509..." is sent
			// with what 1509. Keys with no case fall to default and are never sent.
			switch(cmdkey){			
			case CommandMap.User_Login_KEY:
				msg.what=1;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.System_Time_key:
				msg.what=CommandMap.System_Time_key;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.User_Register_Success_Key:
				msg.what=CommandMap.User_Register_Success_Key;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.User_Register_Success_Fast_Key:
				msg.what=-3;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.System_Update_GoodsNum_Notify:
				msg.what=CommandMap.System_Update_GoodsNum_Notify;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.Catch_Sheep_Qualifying_Ranking_Response:
				msg.what=CommandMap.Catch_Sheep_Qualifying_Ranking_Response;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Success:
				msg.what=CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Success;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Error:
				msg.what=CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Error;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Heart:
				msg.what=CommandMap.Catch_Sheep_Qualifying_Challenge_Heart;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Server_Result:
				msg.what=CommandMap.Catch_Sheep_Qualifying_Challenge_Server_Result;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.Catch_Sheep_Qualifying_Get_Reward:
				msg.what=CommandMap.Catch_Sheep_Qualifying_Get_Reward;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.UserName_Existed_Key:
				msg.what=4;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			case CommandMap.UserName_Password_Error_Key:
				msg.what=CommandMap.UserName_Password_Error_Key;
				DZPokerActivity.dzPokerActivity.myHandler.sendMessage(msg);
				break;
			default:
				  break;
			}
	}
	
	public ConcurrentLinkedQueue<CommandModel>  getCommandQueue(){
		return commandQueue;
	}
	
	@Override
	public void run() {
		while(true){		  
			if(isCanAddCommand&&cur_commandModel==null){
			   cur_commandModel=commandQueue.poll();				       
			   if(cur_commandModel==null){
				  // An empty queue is checked again after 100 ms.
				  threadSleep(100);				  
			   }else{					   
				   cur_commandModel.setCommandStates(1);					   
					if(cur_commandModel.getStates()==1){
						commandProcess(cur_commandModel);				
					}					
					setCurCommandNull();
			   }			
			}
	      }
    }
	
	public void setCommandQueue(ConcurrentLinkedQueue<CommandModel>  commandQueue){
		 this.commandQueue=commandQueue;
	 }
	public void setCurCommandNull(){
        if(cur_commandModel!=null){
        	cur_commandModel.setCommandStates(2);
        	cur_commandModel=null;
        }
	}
	/**
	 * Any exception, including an interrupt, is swallowed, so interrupting the thread does not end
	 * run.
	 */
	protected void threadSleep(long millisTime){
        try{
	        Thread.sleep(millisTime);		     
	    }catch (Exception e) {
	    	
	    }
      }
}
