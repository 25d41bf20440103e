/*
 * Lists requisition header rows in a paged listbox inside the List_Wo_Item window, filtered by
 * three text boxes. The refresh button counts the matching rows, sets that total on the paging
 * bar, returns the bar to its first page and loads page 1 through refresh. Paging events reload
 * the chosen page. Only the paging bar and the window are wired. The text boxes and the listbox
 * are looked up by ZK path on each call, so their ids in the page must be txtBucode, txtrpn,
 * txtreid and listbox. The close button detaches the window.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.hrnbox.model.RpListHdrParam;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.event.PagingEvent;

public class ListWOItem extends SelectorComposer<Component>{
	
	@Wire Paging userPaging;
	@Wire Window List_Wo_Item;
	/**
	 * One model instance serves both the count query in requery and the page query in refresh.
	 */
	ModelIFMCTLR model = new ModelIFMCTLR();

	/**
	 * One-based page number last requested from the paging bar.
	 */
	private int startPageNumber = 1;
	/**
	 * Used both as the paging bar's page size and as the row limit sent to the page query.
	 */
	private final int pageSize = 10;
	/**
	 * Last total from the count query; it keeps its previous value, 0 at first, when the query
	 * returns an empty list.
	 */
	private int JumlahRecord = 0;
	
	@Listen("onPaging=#userPaging")
	public void onPagingUserPaging(PagingEvent pe) {
		// The paging bar counts pages from zero, but refresh and the query take one-based numbers;
		// the second page gives 2.
		startPageNumber = pe.getActivePage() + 1;
		refresh(startPageNumber);
	}
	
	@Listen("onClick=#refresh")
	public void requery(){
		Path parent1 = new Path("/List_Wo_Item");
		Textbox txtBucode = (Textbox) new Path(parent1,"txtBucode").getComponent();
		Textbox txtrpn = (Textbox) new Path(parent1,"txtrpn").getComponent();
		Textbox txtreid = (Textbox) new Path(parent1,"txtreid").getComponent();
		
		// Counts with the same three filter values that refresh passes to the page query, so the
		// total matches the listed rows.
		List<Integer> jumlahRecord = model.getCountRpListHdr(txtBucode.getValue(),txtrpn.getValue(),txtreid.getText());
		if (!jumlahRecord.isEmpty()) {
			JumlahRecord = jumlahRecord.get(0);
		}
		System.out.println(jumlahRecord);
		Path pg = new Path("/List_Wo_Item");
		Paging page = (Paging) new Path(pg,"userPaging").getComponent();
		page.setPageSize(pageSize);
		page.setTotalSize(JumlahRecord);
		// The bar is reset to its first page and page 1 is loaded together, so a new search always
		// starts from the top.
		page.setActivePage(0);
		refresh(1);
	}
	
	
	public void refresh(int activePage){
		// The filter boxes are resolved again here so that paging uses their current contents, not
		// the values seen at the last refresh.
		Path parent1 = new Path("/List_Wo_Item");
		Textbox txtBucode = (Textbox) new Path(parent1,"txtBucode").getComponent();
		Textbox txtrpn = (Textbox) new Path(parent1,"txtrpn").getComponent();
		Textbox txtreid = (Textbox) new Path(parent1,"txtreid").getComponent();
		Path pg = new Path("/List_Wo_Item");
		 Listbox listbox = (Listbox) new Path(pg,"listbox").getComponent();
		 // Clears the previous page's rows so each call replaces the list instead of appending.
		 listbox.getItems().clear();
			// Sends the three filter values, then the page number and page size as strings, for
			// example "3" and "10" for the third page.
			List<RpListHdrParam> RpListHdrParam = model.getRpListHdr(txtBucode.getValue(),txtrpn.getValue(),txtreid.getText(),activePage + "",pageSize + "");
			  for (RpListHdrParam c : RpListHdrParam) {
				Listcell select = new Listcell();
				Listcell buid = new Listcell();
				Listcell bucode = new Listcell();
				Listcell budescription = new Listcell();
				Listcell id = new Listcell();
				Listcell requisitionid = new Listcell();
				Listcell requisition_number = new Listcell();
				Listcell requisition_date = new Listcell();
				Listcell processeddate = new Listcell();
				Listcell processedby = new Listcell();
				Listcell cancelleddate = new Listcell();
				Listcell cancelledby = new Listcell();
				Listcell approveby = new Listcell();
				Listcell approvedate = new Listcell();
				Listcell requisitionstatus = new Listcell();
				
				buid.setLabel(c.getBuid());
				bucode.setLabel(c.getBucode());
				budescription.setLabel(c.getBudescription());
				id.setLabel(c.getId());
				requisitionid.setLabel(c.getRequisitionid());
				requisition_number.setLabel(c.getRequisitionnumber());
				requisition_date.setLabel(c.getRequisitiondate());
				processeddate.setLabel(c.getProcesseddate());
				processedby.setLabel(c.getProcessedby());
				cancelleddate.setLabel(c.getCancelleddate());
				cancelledby.setLabel(c.getCancelledby());
				approveby.setLabel(c.getApproveby());
				approvedate.setLabel(c.getApprovedate());
				requisitionstatus.setLabel(c.getRequisitionstatus());
				
				Listitem listitem = new Listitem();
				// The first cell stays empty, so data cells start at index 1 and the handlers
				// below read indexes 1 to 14.
				listitem.appendChild(select);
				listitem.appendChild(buid);
				listitem.appendChild(bucode);
				listitem.appendChild(budescription);
				listitem.appendChild(id);
				listitem.appendChild(requisitionid);
				listitem.appendChild(requisition_number);
				listitem.appendChild(requisition_date);
				listitem.appendChild(processeddate);
				listitem.appendChild(processedby);
				listitem.appendChild(cancelleddate);
				listitem.appendChild(cancelledby);
				listitem.appendChild(approveby);
				listitem.appendChild(approvedate);
				listitem.appendChild(requisitionstatus);
			
				listitem.addEventListener("onClick", new EventListener() {
					@Override
					public void onEvent(Event event) throws Exception {
								
						String buid=((Listcell)event.getTarget().getChildren().get(1)).getLabel();
						String bucode=((Listcell)event.getTarget().getChildren().get(2)).getLabel();
						String budescription=((Listcell)event.getTarget().getChildren().get(3)).getLabel();
						String id=((Listcell)event.getTarget().getChildren().get(4)).getLabel();
						String requisitionid=((Listcell)event.getTarget().getChildren().get(5)).getLabel();
						String requisition_number=((Listcell)event.getTarget().getChildren().get(6)).getLabel();
						String requisition_date=((Listcell)event.getTarget().getChildren().get(7)).getLabel();
						String processeddate=((Listcell)event.getTarget().getChildren().get(8)).getLabel();
						String processedby=((Listcell)event.getTarget().getChildren().get(9)).getLabel();
						String cancelleddate=((Listcell)event.getTarget().getChildren().get(10)).getLabel();
						String cancelledby=((Listcell)event.getTarget().getChildren().get(11)).getLabel();
						String approveby=((Listcell)event.getTarget().getChildren().get(12)).getLabel();
						String approvedate=((Listcell)event.getTarget().getChildren().get(13)).getLabel();
						String requisitionstatus=((Listcell)event.getTarget().getChildren().get(14)).getLabel();

					}
				});
				
				listitem.addEventListener("onDoubleClick", new EventListener<Event>() {
					@Override
					public void onEvent(Event event) throws Exception {
						
						String buid=((Listcell)event.getTarget().getChildren().get(1)).getLabel();
						String bucode=((Listcell)event.getTarget().getChildren().get(2)).getLabel();
						String budescription=((Listcell)event.getTarget().getChildren().get(3)).getLabel();
						String id=((Listcell)event.getTarget().getChildren().get(4)).getLabel();
						String requisitionid=((Listcell)event.getTarget().getChildren().get(5)).getLabel();
						String requisition_number=((Listcell)event.getTarget().getChildren().get(6)).getLabel();
						String requisition_date=((Listcell)event.getTarget().getChildren().get(7)).getLabel();
						String processeddate=((Listcell)event.getTarget().getChildren().get(8)).getLabel();
						String processedby=((Listcell)event.getTarget().getChildren().get(9)).getLabel();
						String cancelleddate=((Listcell)event.getTarget().getChildren().get(10)).getLabel();
						String cancelledby=((Listcell)event.getTarget().getChildren().get(11)).getLabel();
						String approveby=((Listcell)event.getTarget().getChildren().get(12)).getLabel();
						String approvedate=((Listcell)event.getTarget().getChildren().get(13)).getLabel();
						String requisitionstatus=((Listcell)event.getTarget().getChildren().get(14)).getLabel();
					
					}
				});
				listbox.appendChild(listitem);
			}
	
	}
	
	@Listen("onClick=#close")
	public void close(){		
		// Detaches the window at once, with no confirmation prompt.
		List_Wo_Item.detach();
	}
	
	
}
