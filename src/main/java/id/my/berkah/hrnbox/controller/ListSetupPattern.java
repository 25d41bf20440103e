/*
 * Shows a paged list of pattern setup rows in a ZK window and opens an edit form for a row that is
 * double-clicked. The refresh button asks the model how many rows match the txtid text, sets that
 * total on the paging bar, returns the bar to its first page and fills the listbox with page 1.
 * Paging events reload the listbox for the chosen page through refreshModel. Each row holds twenty
 * cells in a fixed order, and the double-click handler reads them back by position. So the order
 * of cells in refreshhdr and the indexes in that handler must stay in step. form packs the values
 * into an argument map, creates the SetupParamPattern page with it, detaches this window and shows
 * the new one modally.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.hrnbox.model.StpListHdrPatternParam;
import id.my.berkah.util.ParameterGlobal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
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

public class ListSetupPattern extends SelectorComposer<Component> {
	/**
	 * Read once when the composer is constructed; userId takes element 0 and responsibilityId
	 * takes element 2 of the returned array.
	 */
	private String [] global=ParameterGlobal.getParameterGlobal();
	String userId = global[0];
	String responsibilityId = global[2];
	
	@Wire Window win_list_parameter;
	@Wire Listbox listbox;
	@Wire Textbox txtid;

	@Wire Paging userPaging;
	/**
	 * One model instance serves both the count query in requery and the page query in refreshhdr.
	 */
	ModelIFMCTLR model = new ModelIFMCTLR();

	/**
	 * One-based page number last requested; onPagingUserPaging sets it before reloading.
	 */
	private int startPageNumber = 1;
	/**
	 * Used both as the paging bar's page size and as the row limit sent to the page query, so the
	 * two always agree on how many rows make a page.
	 */
	private final int pageSize = 10;
	/**
	 * Holds the last total from the count query; it keeps its previous value (0 at first) when the
	 * count query returns an empty list.
	 */
	private int JumlahRecord = 0;
	
	// The paging component is zero-based, the query expects a one-based page number
	@Listen("onPaging=#userPaging")
    public void onPagingUserPaging(PagingEvent pe) {
		// For example, choosing the third page gives active page 2, so page 3 is requested.
		startPageNumber = pe.getActivePage() + 1;
		refreshModel(startPageNumber);
    }
	
	/**
	 * Re-applies the page size before loading so the bar's page boundaries match the rows fetched.
	 */
	private void refreshModel(int activePage){
		userPaging.setPageSize(pageSize);
		refreshhdr(activePage);		
	}
	
	@Listen("onClick=#refresh")
	public void requery(){
		// The count query takes the same filter text as the page query, so the total and the
		// listed rows come from the same filter.
		List<Integer> jumlahRecord = model.getCountStpListHdrPattern(txtid.getText());
		if (!jumlahRecord.isEmpty()) {
			JumlahRecord = jumlahRecord.get(0);
		}
		System.out.println(jumlahRecord);
		// The paging bar is resolved by ZK path from the window id win_list_parameter, so that id
		// must match the window in the page for this lookup to succeed.
		Path pg = new Path("/win_list_parameter");
		Paging page = (Paging) new Path(pg,"userPaging").getComponent();
		page.setPageSize(pageSize);
		// With 25 matching rows and a page size of 10, the bar shows three pages.
		page.setTotalSize(JumlahRecord);
		// The bar is set back to its first page and page 1 is loaded together, so the bar and the
		// list stay on the same page after a new search.
		page.setActivePage(0);
		refreshhdr(1);
	}
	
	
	public void refreshhdr(int activePage){
			// Removes the previous page's rows so each call replaces the list instead of appending
			// to it.
			listbox.getItems().clear();
			// Sends the filter text, the one-based page number and the page size as strings, for
			// example "2" and "10" for the second page.
			List<StpListHdrPatternParam> StpListHdrPatternParam =  model.getStpListHdrPattern(txtid.getText(),activePage + "",pageSize + "");
			  for (StpListHdrPatternParam c : StpListHdrPatternParam) {
				Listcell id = new Listcell();
				Listcell patterndesc = new Listcell();
				Listcell itemid = new Listcell();
				Listcell itemcode = new Listcell();
				Listcell itemdesc = new Listcell();
				Listcell seqid = new Listcell();
				Listcell prompt = new Listcell();
				Listcell controlby = new Listcell();
				Listcell totaldigit = new Listcell();
				Listcell flag = new Listcell();
				Listcell createby = new Listcell();
				Listcell createbydesc = new Listcell();
				Listcell createdate = new Listcell();
				Listcell modifyby = new Listcell();
				Listcell modifybydesc = new Listcell();
				Listcell modifydate = new Listcell();
				Listcell expiredby = new Listcell();
				Listcell expiredbydesc = new Listcell();
				Listcell expireddate = new Listcell();
				Listcell displaysample = new Listcell();
				
				id.setLabel(c.getId());
				patterndesc.setLabel(c.getPatterndesc());
				itemid.setLabel(c.getItemid());
				itemcode.setLabel(c.getItemcode());
				itemdesc.setLabel(c.getItemdesc());
				seqid.setLabel(c.getSeqid());
				prompt.setLabel(c.getPrompt());
				controlby.setLabel(c.getControlby());
				totaldigit.setLabel(c.getTotaldigit());
				flag.setLabel(c.getFlag());
				createby.setLabel(c.getCreateby());
				createbydesc.setLabel(c.getCreatebydesc());
				createdate.setLabel(c.getCreatedate());
				modifyby.setLabel(c.getModifyby());
				modifybydesc.setLabel(c.getModifybydesc());
				modifydate.setLabel(c.getModifydate());
				expiredby.setLabel(c.getExpiredby());
				expiredbydesc.setLabel(c.getExpiredbydesc());
				expireddate.setLabel(c.getExpireddate());
				displaysample.setLabel(c.getDisplaysample());
				
				// Cells are appended in the order the double-click handler reads them by index: id
				// at 0 through displaysample at 19.
				Listitem listitem = new Listitem();
				listitem.appendChild(id);
				listitem.appendChild(patterndesc);
				listitem.appendChild(itemid);
				listitem.appendChild(itemcode);
				listitem.appendChild(itemdesc);
				listitem.appendChild(seqid);
				listitem.appendChild(prompt);
				listitem.appendChild(controlby);
				listitem.appendChild(totaldigit);
				listitem.appendChild(flag);
				listitem.appendChild(createby);
				listitem.appendChild(createbydesc);
				listitem.appendChild(createdate);
				listitem.appendChild(modifyby);
				listitem.appendChild(modifybydesc);
				listitem.appendChild(modifydate);
				listitem.appendChild(expiredby);
				listitem.appendChild(expiredbydesc);
				listitem.appendChild(expireddate);
				listitem.appendChild(displaysample);
			
				listitem.addEventListener("onClick", new EventListener() {
					@Override
					public void onEvent(Event event) throws Exception {
						
						String id=((Listcell)event.getTarget().getChildren().get(0)).getLabel();
						String patterndesc=((Listcell)event.getTarget().getChildren().get(1)).getLabel();
						String itemid=((Listcell)event.getTarget().getChildren().get(2)).getLabel();
						String itemcode=((Listcell)event.getTarget().getChildren().get(3)).getLabel();
						String itemdesc=((Listcell)event.getTarget().getChildren().get(4)).getLabel();
						String seqid=((Listcell)event.getTarget().getChildren().get(5)).getLabel();
						String prompt=((Listcell)event.getTarget().getChildren().get(6)).getLabel();
						String controlby=((Listcell)event.getTarget().getChildren().get(7)).getLabel();
						String totaldigit=((Listcell)event.getTarget().getChildren().get(8)).getLabel();
						String flag=((Listcell)event.getTarget().getChildren().get(9)).getLabel();
						String createby=((Listcell)event.getTarget().getChildren().get(10)).getLabel();
						String createbydesc=((Listcell)event.getTarget().getChildren().get(10)).getLabel();
						String createdate=((Listcell)event.getTarget().getChildren().get(11)).getLabel();
						String modifyby=((Listcell)event.getTarget().getChildren().get(12)).getLabel();
						String modifybydesc=((Listcell)event.getTarget().getChildren().get(13)).getLabel();
						String modifydate=((Listcell)event.getTarget().getChildren().get(14)).getLabel();
						String expiredby=((Listcell)event.getTarget().getChildren().get(15)).getLabel();
						String expiredbydesc=((Listcell)event.getTarget().getChildren().get(16)).getLabel();
						String expireddate=((Listcell)event.getTarget().getChildren().get(17)).getLabel();
						String displaysample=((Listcell)event.getTarget().getChildren().get(18)).getLabel();
						
					}
				});
				
				// The event target is the list item, so its children are the twenty cells appended
				// above; their labels are passed to form in the same order.
				listitem.addEventListener("onDoubleClick", new EventListener<Event>() {
					@Override
					public void onEvent(Event event) throws Exception {
						String id=((Listcell)event.getTarget().getChildren().get(0)).getLabel();
						String pattern=((Listcell)event.getTarget().getChildren().get(1)).getLabel();
						String itemid=((Listcell)event.getTarget().getChildren().get(2)).getLabel();
						String itemcode=((Listcell)event.getTarget().getChildren().get(3)).getLabel();
						String itemdesc=((Listcell)event.getTarget().getChildren().get(4)).getLabel();
						String seqid=((Listcell)event.getTarget().getChildren().get(5)).getLabel();
						String prompt=((Listcell)event.getTarget().getChildren().get(6)).getLabel();
						String controby=((Listcell)event.getTarget().getChildren().get(7)).getLabel();
						String totaldigit=((Listcell)event.getTarget().getChildren().get(8)).getLabel();
						String flag=((Listcell)event.getTarget().getChildren().get(9)).getLabel();
						String crateby=((Listcell)event.getTarget().getChildren().get(10)).getLabel();
						String cratebydesc=((Listcell)event.getTarget().getChildren().get(11)).getLabel();
						String createdate=((Listcell)event.getTarget().getChildren().get(12)).getLabel();
						String modifyby=((Listcell)event.getTarget().getChildren().get(13)).getLabel();
						String modifybydesc=((Listcell)event.getTarget().getChildren().get(14)).getLabel();
						String modifydate=((Listcell)event.getTarget().getChildren().get(15)).getLabel();
						String expiredby=((Listcell)event.getTarget().getChildren().get(16)).getLabel();
						String expiredbydesc=((Listcell)event.getTarget().getChildren().get(17)).getLabel();
						String expireddate=((Listcell)event.getTarget().getChildren().get(18)).getLabel();
						String displaysample=((Listcell)event.getTarget().getChildren().get(19)).getLabel();

						form(id,pattern,itemid,itemcode,itemdesc,seqid,prompt,controby,totaldigit,flag,crateby,cratebydesc,createdate,modifyby,modifybydesc,modifydate,expiredby,expiredbydesc,expireddate,displaysample);
					}
				});
				listbox.appendChild(listitem);
			}
	}
			
			/**
			 * Builds the argument map for the setup form from the row's cell labels; the keys used
			 * here are the names the form page must read them by.
			 */
			public void form(String id,String pattern,String itemid,String itemcode,String itemdesc,String seqid,String prompt,String controby,String totaldigit,String flag,String crateby,String cratebydesc,String createdate,String modifyby,String modifybydesc,String modifydate,String expiredby,String expiredbydesc,String expireddate,String displaysample){
					 Map<String, Object> map = new HashMap<String, Object>();
					 // The row id is stored under both "id" and "patternid", so the form can read
					 // it under either key.
					 map.put("id",id);
					 map.put("patternid",id);
					 map.put("patterndesc",pattern);
					 map.put("itemid",itemid);
					 map.put("itemcode",itemcode);
					 map.put("itemdesc",itemdesc);
					 map.put("seqid",seqid);
					 map.put("prompt",prompt);
					 map.put("controby",controby);
					 map.put("totaldigit",totaldigit);
					 map.put("flag",flag);
					 map.put("crateby",crateby);
					 map.put("cratebydesc",cratebydesc);
					 map.put("createdate",createdate);
					 map.put("modifyby",modifyby);
					 map.put("modifybydesc",modifybydesc);
					 map.put("modifydate",modifydate);
					 map.put("expiredby",expiredby);
					 map.put("expiredbydesc",expiredbydesc);
					 map.put("expireddate",expireddate);
					 map.put("displaysample",displaysample);
					 // With a null parent the created window becomes a new root, and the map is
					 // passed as the creation arguments of that page.
					 Window w = (Window) Executions.createComponents("/IFM/SetupParamPattern.zul", null,map);
					 // The list window is detached before the form opens, so it is removed from
					 // the page and does not stay behind the modal form.
					 win_list_parameter.detach();
				     w.doModal();
		}
	}
