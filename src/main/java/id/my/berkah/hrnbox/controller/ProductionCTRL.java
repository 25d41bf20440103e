/*
 * Backs the win_ProductionCTRL window; its close button shows an OK/Cancel question and detaches
 * the window only when OK is chosen.
 */
package id.my.berkah.hrnbox.controller;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Window;

public class ProductionCTRL extends SelectorComposer<Component> {
	@Wire Listbox listbox;
	@Wire Window win_ProductionCTRL;

	@Listen("onClick=#btnQuery")
	public void query(){
		
	}

		
	@Listen("onClick=#find")
	public void find(){
		
	}
	
	@Listen("onClick=#close")
	public void close(){
		// The message box does not block; the listener runs when a button is pressed, and Cancel
		// leaves the window open.
		Messagebox.show("Are you sure want to close?", "Question", Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION, new EventListener<Event>() {
					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {
							win_ProductionCTRL.detach();
						} else if ("onCancel".equals(e.getName())) {
							
						}
					}
				});
	}
}
