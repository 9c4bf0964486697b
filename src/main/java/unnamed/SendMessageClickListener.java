/*
 * Calls the send listener on click and then hides the soft keyboard for the message edit text.
 * When no send listener is set, the click does nothing and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage sendMessage;
	   
	   /**
	    * Constructor
	    * @param sendMessage - componente personalizado {@link MySendMessage}.
	    */
	   public SendMessageClickListener(MySendMessage sendMessage)
	   {
	     this.sendMessage = sendMessage;
	   }

	   @Override
		public final void onClick(View view)
	   {
	     if (MySendMessage.getOnSendListener(this.sendMessage) != null)
	     {
	       MySendMessage.getOnSendListener(this.sendMessage).onSend();
	       MySendMessage.getInputMethodManager(this.sendMessage).hideSoftInputFromWindow(MySendMessage.getEditText(this.sendMessage).getWindowToken(), 0);
	     }
	   }
	 }
