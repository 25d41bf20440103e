/*
 * Backs a ZK window for a goods delivery detail line. On open, the window picks insert or update
 * mode and stores it as text in the flag textbox. Save asks for confirmation and then sends every
 * wired field's text to ModelIFMCTLR.doGdSaveDtl. It reads OutError, OutMessages and
 * OutSuppDeliveryId from the returned map. The item button opens a paged lookup window that writes
 * the chosen item back into the fields.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.controller.LovController;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class GoodDeliveryDetailCTRL extends SelectorComposer<Component>{
	/**
	 * The global parameter array is read once when the composer is built; index 0 is taken as the
	 * user id and index 2 as the responsibility id.
	 */
	private String[] global = ParameterGlobal.getParameterGlobal();
	String userId = global[0];
	String responsibilityId = global[2];

	@Wire
	Window win_GD_detail;
	@Wire
	Textbox txtitemid,txtitemcode,txtitemdesc,txtregdesc,txthlr,txtblokfrom,
	txtuom,txtblokto,txtorderqty,txtdeliveryqty,txtotal,txtoutstanding,txtlineremark,
	txtstatus,txtsuppdeliveryid,txtpoid,txtsuppdeliverydate,txtpo,txtlineno, flag,txtcreateddate,
	txtmodifdate,txtcreatedby,txtmodifiedby,txtid,txtcityid,txtwhid,InOrderDate,txtorderdate,txtcreatperiode;
	@Wire
	Datebox txtprodate;

	ModelIFMCTLR model = new ModelIFMCTLR();
	
	@Listen("onCreate=#win_GD_detail")
	public void whenOncreateWindow(){
		// An empty item code means no existing line was loaded, so the mode becomes INSERT; any
		// code means UPDATE. Save picks its branch from this flag text.
		if(txtitemcode.getText().equals("")){
			flag.setText("INSERT");
		}else
		{
			flag.setText("UPDATE");
		}
	}

	@Listen("onClick=#close")
	public void close(){
		win_GD_detail.detach();
	}

	@Listen("onClick=#newrecord")
	public void newrecord(){	
		// Only the line's own fields are cleared. The delivery, PO, city and warehouse fields
		// stay, so a new line saved next belongs to the same delivery.
		txtitemcode.setText("");
		txtitemdesc.setText("");
		txtitemid.setText("");
		txtprodate.setText("");
		txtorderqty.setText("");
		txtdeliveryqty.setText("");
		txtregdesc.setText("");
		txthlr.setText("");
		txtblokfrom.setText("");
		txtblokto.setText("");
		txtotal.setText("");
		txtoutstanding.setText("");
		txtlineremark.setText("");
		txtstatus.setText("");
		flag.setText("INSERT");

	}

	@Listen("onClick=#save")
	public void save(){
		// The save runs only inside the listener when the user presses OK; Cancel leaves the
		// window and its fields as they are.
		Messagebox.show("Are you sure want to close?", "Question",
				Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION,
				new EventListener(){
			public void onEvent(Event e)
			throws Exception {
				if ("onOK".equals(e.getName())){
					if(flag.getText().equals("INSERT")){
						// Insert sends the literal line number "1" instead of txtlineno; the
						// update branch below sends txtlineno.
						Map<String, Object> map = model.doGdSaveDtl(flag.getText(),txtsuppdeliveryid.getText(),"1"
								,txtitemid.getText(),txtpoid.getText(),txtpo.getText()
								,txtorderqty.getText(),txtlineremark.getText(),txtstatus.getText(),txtcreateddate.getValue()
								,txtcreatedby.getText(),txtmodifdate.getText(),txtmodifiedby.getText()
								,txthlr.getText(),txtid.getText(),txtcityid.getText(),txtwhid.getText()
								,txtorderdate.getText(),txtotal.getText(),txtcreatperiode.getText());
						// The map must hold OutError and OutMessages, or toString throws. "0"
						// counts as success: the message is shown, the window is detached and the
						// returned delivery id is copied into txtsuppdeliveryid. Any other value
						// only shows the message and keeps the window open for correction.
						if(map.get("OutError").toString().equals("0")){
							Messagebox.show(map.get("OutMessages").toString());
							win_GD_detail.detach();
							txtsuppdeliveryid.setText(map.get("OutSuppDeliveryId").toString());
							return;
						}else{
							Messagebox.show(map.get("OutMessages").toString());
							return;
						}	

					}else {
						Map<String, Object> map = model.doGdSaveDtl(flag.getText(),txtsuppdeliveryid.getText(),txtlineno.getText()
								,txtitemid.getText(),txtpoid.getText(),txtpo.getText()
								,txtorderqty.getText(),txtlineremark.getText(),txtstatus.getText(),txtcreateddate.getValue()
								,txtcreatedby.getText(),txtmodifdate.getText(),txtmodifiedby.getText()
								,txthlr.getText(),txtid.getText(),txtcityid.getText(),txtwhid.getText()
								,txtorderdate.getText(),txtotal.getText(),txtcreatperiode.getText());
						if(map.get("OutError").toString().equals("0")){
							Messagebox.show(map.get("OutMessages").toString());
							win_GD_detail.detach();
							txtsuppdeliveryid.setText(map.get("OutSuppDeliveryId").toString());
							return;
						}else{
							Messagebox.show(map.get("OutMessages").toString());
							return;
						}

					}
				}else if ("onCancel".equals(e.getName())){
					//not support
				}
			}
		});
	}
	
	@Listen("onClick=#btnitem")
	public void LovItem(){
		HashMap map = new HashMap();
		LovController composerLov = new LovController();
		// The inner select numbers the matching rows with rownum as No, so the outer filter can
		// cut out one page between param1 and param2. The ? marks and param1/param2 are left in
		// the text for LovController to fill.
		composerLov.setQuery("select * from (select rownum as No, Item_Id as \"Id\",Item_code as \"Item Code\",Item_Description as \"Item Description\", Unit as \"Unit\" from table(pkg_hrn.LovItem(''))" 

				+"where (upper(Item_code) like upper('?') or upper(Item_Description) like upper('?')))" 

		+"where No BETWEEN param1 and param2");	    		
		// The count query gives the total number of matching rows for paging.
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovItem(''))" 

				+ "Where (upper(Item_code) like upper('%?%') or upper(Item_Description) like upper('%?%'))");		    	
		// Result columns 1 to 4 (Id, code, description, unit; column 0 is No) go in order into the
		// four textboxes below. Columns 0 and 1 are hidden from the list.
		composerLov.setSelectedColumn(new int[] { 1, 2, 3, 4 });
		composerLov.setComponentTransferData(new Textbox[] { txtitemid, txtitemcode, txtitemdesc,txtuom });
		composerLov.setHiddenColumn(new int[] { 0,1});
		composerLov.setTitle("List Of Item");
		composerLov.setWidth("500px");
		composerLov.setHeight("335px");
		composerLov.setPageSize(10);
		map.put("composerLov", composerLov);
		// The lookup page receives the configured LovController through the argument map. It is
		// opened as a modal child of the detail window.
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_GD_detail);
		w.doModal();
	}

}
