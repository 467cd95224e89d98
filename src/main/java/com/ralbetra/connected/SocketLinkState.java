/*
 * Reacts to idle events from the IdleStateHandler placed before it in ChatClient's pipeline and
 * sends a heartbeat when nothing has been written. It also sorts channel exceptions: read timeouts
 * and I/O errors close the connection here, and anything else goes on to ClientHandler.
 */
package com.ralbetra.connected;

import android.util.Log;

import com.dravadex.mobile.catchYang.DZPokerActivity;

import java.io.IOException;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;
import org.jboss.netty.handler.timeout.ReadTimeoutException;

public class SocketLinkState extends IdleStateAwareChannelHandler {

	public void handlerNet() {
	}

	@Override
	public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e)
			throws Exception {
		// Passes the event on first, so later handlers see it as well.
		super.channelIdle(ctx, e);
		e.getChannel();
		Log.e("e.getState()========",e.getState()+"");
		switch (e.getState()) {
		/*
		 * 读空闲
		 */
		case READER_IDLE:
			Log.e("读取超时读取超时", "读取超时读取超时");
			break;
		/*
		 * 写空闲，发送一次心跳
		 */
		case WRITER_IDLE:
			// Fires after 15 seconds without a write. The key and the player id are joined with no
			// separator, so id 42 gives "100042", which goes through the shared ChatClient and its
			// connect checks.
			String s=CommandMap.Ping_KEY+""+DZPokerActivity.my_player.player_main_id;
			Log.e("写超时写超时", "s==="+s);
			ChatClient.getSingleChatClient().sendMessage(s);
			break;
		default:
			break;
		}
	}

	/*
	 * 重写异常方法
	 */
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e)
			throws Exception {
		Throwable cause = e.getCause();
		cause.printStackTrace();
		// ClientHandler is added after this handler, so in ChatClient's pipeline this check is
		// false.
		if (this == ctx.getPipeline().getLast()) {
			Log.e(" SocketLinkState --ctx.getPipeline().getLast()", " ctx.getPipeline().getLast()异常");
		}
		// 捕获到异常
		if (cause instanceof ReadTimeoutException) {
			// 超时关闭
			ctx.getChannel().close();
			Log.e("SocketLinkState --exceptionCaught  ReadTimeoutException====", "ReadTimeoutException");

		} else if (cause instanceof IOException) {
			// IO异常，关闭连接
			ctx.getChannel().close();
			Log.e("SocketLinkState --exceptionCaught  IOException====", "IOException");
			DZPokerActivity.clearLoading();	
			 // Unlike the other error paths, this posts -1 whatever the connect type.
			 DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(-1);
		} else {
			// 让下一个处理器处理异常
			super.exceptionCaught(ctx, e);
			Log.e("SocketLinkState -exceptionCaught--super.exceptionCaught(ctx,e)====", "super.exceptionCaught");
		}
	}

}
