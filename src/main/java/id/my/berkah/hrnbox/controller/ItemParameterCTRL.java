/*
 * Drives an item parameter window: the user picks an item through a lookup dialog, which fills the
 * item id, code and description textboxes, and requery then counts that item's parameter rows,
 * resets the pager and loads the first page into the listbox. The text of txtitemId is the shared
 * key for counting, page loads and expiring, so nothing loads until an item is chosen.
 * addListChild builds one listitem of 19 cells per row. A click copies the selected row's fields
 * into textboxes that the setup button later forwards. A double click opens the detail dialog with
 * every field of that row.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.hrnbox.model.ListItemParameterParam;
import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.controller.LovController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.ext.Readonly;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.event.PagingEvent;

public class ItemParameterCTRL extends SelectorComposer<Component>{
	/**
	 * Read once when the controller is built; userId comes from slot 0 and responsibilityId from
	 * slot 2 of this array.
	 */
	private String[] global = ParameterGlobal.getParameterGlobal();
	String userId = global[0];
	String responsibilityId = global[2];
	
	private List<Checkbox> chklistbox;
	
	private int startPageNumber = 1;
	/**
	 * Rows per page, for the pager and the query alike.
	 */
	private final int pageSize = 8;
	/**
	 * Total row count from the last requery; if the count query returns an empty list, the
	 * previous total is kept.
	 */
	private int JumlahRecord = 0;
	
	/**
	 * Supplies the row count, the paged rows and the expire call used below.
	 */
	ModelIFMCTLR model = new ModelIFMCTLR();
	Readonly readonly;
	
	@Wire
	Listbox listbox;
	
	@Wire
	Window win_item_parameter;
	
	@Wire	
	Textbox txtitemDesc, txtitemcode, txtitemId, txtcreatedate, txtmodifieddate;
	@Wire
	Textbox txtcreatedby, txtmodifiedby, txtid, txtprompt, txtpatterndesc, txtseqid, txtpatternid, txtexpireddate;
	
	@Wire
	Paging userPaging;
	
	public void setReadonly(Readonly read){
		this.readonly = read;
	}
	
		@Listen("onPaging=#userPaging")
		public void onPagingUserPaging (PagingEvent pe) {

			// ZK pages are zero-based but the loader takes one-based numbers, so active page 2
			// becomes page 3.
			startPageNumber = pe.getActivePage() + 1;
			refreshModel(startPageNumber);
		}

		private void refreshModel(int activePage) { 
			// The page size is set again before each reload so the pager and the query always
			// agree on 8 rows.
			userPaging.setPageSize(pageSize);
			refresh(activePage);
		}
		
		@Listen("onClick=#btnsetup")
		public void goToSetupPattern(){
			// seqid is filled only by clicking a grid row, so this also requires a row to have
			// been picked, not just an item.
			if(txtitemId.getText().isEmpty() || txtseqid.getText().isEmpty()){
				Messagebox.show("Silahkan Pilih Item Terlebih Dahulu", "Item Parameter", 
				Messagebox.OK, Messagebox.EXCLAMATION);
			}else{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("itemid", txtitemId.getText());
				map.put("itemcode", txtitemcode.getText());
				map.put("itemdesc", txtitemDesc.getText());
				map.put("seqid", txtseqid.getText());
				map.put("prompt", txtprompt.getText());
				map.put("patterndesc", txtpatterndesc.getText());
				map.put("patternid", txtpatternid.getText());
				map.put("id", txtpatternid.getText());
				// The pattern setup dialog receives the item and selected-row values as creation
				// arguments keyed by the names above.
				Window window = (Window) Executions.createComponents("/IFM/SetupParamPattern.zul",
						null, map);
				window.doModal();
			}
		}
		
		@Listen("onClick=#btnitem")
		public void LoVItem() {
				HashMap map = new HashMap();
				LovController composerLov = new LovController();
				// The inner query numbers the rows and the outer one keeps the range param1 to
				// param2, which is how the lookup dialog pages its results.
				composerLov
						.setQuery("select * from "
								+ "(select rownum as No, Item_Id as \"Id\",Item_code as \"Mapping Reference Code\",Item_Description as \"Mapping Referennce Name\" from table(pkg_hrn.LovItemMRT(''))"
								+ "where (upper(Item_code) like upper('?') or upper(Item_Description) like upper('?')))"
								+ "where No BETWEEN param1 and param2");

				composerLov
						.setQueryTotal("select count(*) from table(pkg_hrn.LovItemMRT(''))"
								+ "Where (upper(Item_code) like upper('%?%') or upper(Item_Description) like upper('%?%'))");

				// Columns 1, 2 and 3 (Id, code, name) are copied in order into the three textboxes
				// below, so both arrays must stay aligned.
				composerLov.setSelectedColumn(new int[] { 1, 2, 3 });

				composerLov.setComponentTransferData(new Textbox[] {
						txtitemId, txtitemcode, txtitemDesc });

				// Hides the row number and the Id, so the user sees only code and name while the
				// Id still reaches txtitemId.
				composerLov.setHiddenColumn(new int[] { 0, 1 });

				composerLov.setTitle("List Of Mapping Reference");

				composerLov.setWidth("600px");
				composerLov.setHeight("335px");

				// The lookup has its own page size of 10, separate from this window's 8.
				composerLov.setPageSize(10);

				map.put("composerLov", composerLov);
				Window w = (Window) Executions.createComponents(
						"/fnd/lov/lov.zul", null, map);
				// Parenting the lookup to this window keeps it in the same ID space and removes it
				// when the window is detached.
				w.setParent(win_item_parameter);
				w.doModal();
				// Reloads the grid for whatever txtitemId holds at this point; if it is still
				// empty, the user gets the choose-item warning instead.
				requery();
		}
		
		@Listen("onClick=#close")
		public void CloseForm() {
			Messagebox.show("Are you sure want to Exit?", "Question",
					Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION,
					new EventListener() {
						public void onEvent(Event e) {
							// Only OK closes the window; Cancel leaves it open.
							if ("onOK".equals(e.getName())) {
								win_item_parameter.detach();
							}
						}
					});
		}
		
		@Listen ("onClick=#btnadd")
		public void addDetail(){
			// This check tests the item code, while the dialog below is sent only the item id.
			if(txtitemcode.getText().isEmpty()){
				Messagebox.show("Silahkan Pilih Item Terlebih Dahulu", "Item Parameter", 
				Messagebox.OK, Messagebox.EXCLAMATION);
				}
				else{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("itemid", txtitemId.getText());
				Window window = (Window) Executions.createComponents("/IFM/DetailItemParameter.zul",
						null, map);
				window.doModal();
				}
		}
		
		@Listen("onClick=#refresh")
		public void requery(){
		if(txtitemId.getText().isEmpty()){
		Messagebox.show("Silahkan Pilih Item Terlebih Dahulu", "Item Parameter", 
						Messagebox.OK, Messagebox.EXCLAMATION);
						}else{
			// The count call gets the item id and an empty second argument, the same empty filter
			// that refresh passes.
			List<Integer> jumlahRecord = model.getCountListItemParameter(txtitemId.getValue(), "");
			if(!jumlahRecord.isEmpty()){
				JumlahRecord = jumlahRecord.get(0);
			}
			// The pager is found by its ID path under win_item_parameter instead of through the
			// wired field.
			Path pg = new Path("/win_item_parameter");
			Paging page = (Paging) new Path(pg, "userPaging").getComponent();
			page.setPageSize(pageSize);
			// With 20 rows and size 8 the pager shows 3 pages; it jumps back to the first page,
			// matching refresh(1).
			page.setTotalSize(JumlahRecord);
			page.setActivePage(0);
			refresh(1);
		 	}
		}
		
		
		private void refresh(int activePage){
			// The old rows are cleared first so that a new page replaces the current one instead
			// of being appended to it.
			listbox.getItems().clear();
			// Page number and page size are passed as strings, for example "2" and "8" for rows 9
			// to 16.
			List<ListItemParameterParam> listItemParameterParams = model.getListItemParameter(txtitemId.getValue(),"", ""+activePage, ""+pageSize);
			addListChild(listItemParameterParams);
		}
	
		private void addListChild(List<ListItemParameterParam> list){
			for(ListItemParameterParam listItemParameterParam : list){
				Listcell kosong = new Listcell();
				Listcell patternid = new Listcell();
				Listcell position = new Listcell();
				Listcell itemid = new Listcell();
				Listcell seqid = new Listcell();
				Listcell prompt = new Listcell();
				Listcell randomnumber = new Listcell();
				Listcell id = new Listcell();
				Listcell type = new Listcell();
				Listcell typedesc = new Listcell();
				Listcell createdate = new Listcell();
				Listcell createby = new Listcell();
				Listcell modifieddate = new Listcell();
				Listcell modifiedby = new Listcell();
				Listcell expired = new Listcell();
				Listcell expireddate = new Listcell();
				Listcell expiredby = new Listcell();
				Listcell patterndesc = new Listcell();
				Listcell pattern = new Listcell();
				Checkbox cb = new Checkbox();
				// The checkbox sits inside the pattern cell, so that cell shows both the box and
				// the raw label.
				cb.setParent(pattern);				
				
				kosong.setLabel(listItemParameterParam.getRecno());
				patternid.setLabel(listItemParameterParam.getPatternid());
				position.setLabel(listItemParameterParam.getPosition());
				itemid.setLabel(listItemParameterParam.getItemid());
				seqid.setLabel(listItemParameterParam.getSeqid());
				prompt.setLabel(listItemParameterParam.getPrompt());
				randomnumber.setLabel(listItemParameterParam.getRandomnumber());
				id.setLabel(listItemParameterParam.getId());
				patterndesc.setLabel(listItemParameterParam.getPatterndesc());
				pattern.setLabel(listItemParameterParam.getPattern());
				// the checkbox only displays the pattern flag and is never editable
				if(pattern.getLabel().equals("1")){
					cb.setChecked(true);
					cb.setDisabled(true);
				}else{
					cb.setChecked(false);
					cb.setDisabled(true);
				}
				type.setLabel(listItemParameterParam.getType());
				typedesc.setLabel(listItemParameterParam.getTypedesc());
				createdate.setLabel(listItemParameterParam.getCreatedate());
				// These audit textboxes are overwritten for each row, so after the loop they hold
				// the last row's values; an empty page leaves them unchanged.
				txtcreatedate.setText(listItemParameterParam.getCreatedate());
				createby.setLabel(listItemParameterParam.getCreateby());
				txtcreatedby.setText(listItemParameterParam.getCreateby());
				modifieddate.setLabel(listItemParameterParam.getModifieddate());
				txtmodifieddate.setText(listItemParameterParam.getModifieddate());
				modifiedby.setLabel(listItemParameterParam.getModifiedby());
				txtmodifiedby.setText(listItemParameterParam.getModifiedby());
				expired.setLabel(listItemParameterParam.getExpired());
				expireddate.setLabel(listItemParameterParam.getExpireddate());
				expiredby.setLabel(listItemParameterParam.getExpiredby());
				
				
				Listitem listitem = new Listitem();
				// Append order fixes the child indexes read by both listeners below (0 recno, 1
				// patternid, through 18 pattern); change the two together.
				listitem.appendChild(kosong);				
				listitem.appendChild(patternid);
				listitem.appendChild(position);
				listitem.appendChild(itemid);
				listitem.appendChild(seqid);
				listitem.appendChild(prompt);
				listitem.appendChild(randomnumber);
				listitem.appendChild(id);
				listitem.appendChild(type);
				listitem.appendChild(typedesc);
				listitem.appendChild(createdate);
				listitem.appendChild(createby);
				listitem.appendChild(modifieddate);
				listitem.appendChild(modifiedby);
				listitem.appendChild(expired);
				listitem.appendChild(expireddate);
				listitem.appendChild(expiredby);
				listitem.appendChild(patterndesc);
				listitem.appendChild(pattern);
				
				
				listitem.addEventListener("onClick", new EventListener(){
					@Override
					public void onEvent(Event t) throws Exception {
						// The event target is the listitem itself, so its children are the cells
						// in the order they were appended.
						String patternid = ((Listcell)t.getTarget().getChildren().get(1)).getLabel();
						String position = ((Listcell)t.getTarget().getChildren().get(2)).getLabel();
						String itemid = ((Listcell)t.getTarget().getChildren().get(3)).getLabel();
						String seqid = ((Listcell)t.getTarget().getChildren().get(4)).getLabel();
						String prompt = ((Listcell)t.getTarget().getChildren().get(5)).getLabel();
						String randomnumber = ((Listcell)t.getTarget().getChildren().get(6)).getLabel();
						String id = ((Listcell)t.getTarget().getChildren().get(7)).getLabel();
						String type = ((Listcell)t.getTarget().getChildren().get(8)).getLabel();
						String typedesc = ((Listcell)t.getTarget().getChildren().get(9)).getLabel();
						String createdate = ((Listcell)t.getTarget().getChildren().get(10)).getLabel();
						String createby = ((Listcell)t.getTarget().getChildren().get(11)).getLabel();
						String modifieddate = ((Listcell)t.getTarget().getChildren().get(12)).getLabel();
						String modifiedby = ((Listcell)t.getTarget().getChildren().get(13)).getLabel();
						String expired = ((Listcell)t.getTarget().getChildren().get(14)).getLabel();
						String expireddate = ((Listcell)t.getTarget().getChildren().get(15)).getLabel();
						String expiredby = ((Listcell)t.getTarget().getChildren().get(16)).getLabel();
						String patterndesc = ((Listcell)t.getTarget().getChildren().get(17)).getLabel();
						String pattern = ((Listcell)t.getTarget().getChildren().get(18)).getLabel();
						
						// Only these five values are kept; seqid, prompt, pattern description and
						// pattern id are the ones goToSetupPattern checks or forwards.
						txtid.setText(id);
						txtseqid.setText(seqid);
						txtprompt.setText(prompt);
						txtpatterndesc.setText(patterndesc);
						txtpatternid.setText(patternid);

					}
					
				});
				listitem.addEventListener("onDoubleClick", new EventListener(){

					@Override
					public void onEvent(Event t) throws Exception {
						// Reads the same 18 cells by index as the click handler and passes them
						// all to form.
						String patternid = ((Listcell)t.getTarget().getChildren().get(1)).getLabel();
						String position = ((Listcell)t.getTarget().getChildren().get(2)).getLabel();
						String itemid = ((Listcell)t.getTarget().getChildren().get(3)).getLabel();
						String seqid = ((Listcell)t.getTarget().getChildren().get(4)).getLabel();
						String prompt = ((Listcell)t.getTarget().getChildren().get(5)).getLabel();
						String randomnumber = ((Listcell)t.getTarget().getChildren().get(6)).getLabel();
						String id = ((Listcell)t.getTarget().getChildren().get(7)).getLabel();
						String type = ((Listcell)t.getTarget().getChildren().get(8)).getLabel();
						String typedesc = ((Listcell)t.getTarget().getChildren().get(9)).getLabel();
						String createdate = ((Listcell)t.getTarget().getChildren().get(10)).getLabel();
						String createby = ((Listcell)t.getTarget().getChildren().get(11)).getLabel();
						String modifieddate = ((Listcell)t.getTarget().getChildren().get(12)).getLabel();
						String modifiedby = ((Listcell)t.getTarget().getChildren().get(13)).getLabel();
						String expired = ((Listcell)t.getTarget().getChildren().get(14)).getLabel();
						String expireddate = ((Listcell)t.getTarget().getChildren().get(15)).getLabel();
						String expiredby = ((Listcell)t.getTarget().getChildren().get(16)).getLabel();
						String patterndesc = ((Listcell)t.getTarget().getChildren().get(17)).getLabel();
						String pattern = ((Listcell)t.getTarget().getChildren().get(18)).getLabel();
						

					// The argument order must match form's parameter list, since every value is a
					// String and a swap would not be caught at compile time.
					form(patternid, position, itemid, seqid, prompt, randomnumber, id, type, typedesc, createdate,	createby, modifieddate	, modifiedby, expired, expireddate, expiredby, patterndesc, pattern);

					}
					
				});
				listbox.appendChild(listitem);
			}
		}
		
		public void form(String patternid, String position, String itemid, String seqid, String prompt, String randomnumber, String id, String type,
				String typedesc, String createdate, String createby, String modifieddate, String modifiedby, String expired, 
				String expireddate, String expiredby, String patterndesc, String pattern){
			// Each value goes under a lowercase key, so the detail page reads the full row,
			// whereas addDetail opens the same page with only itemid.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("patternid", patternid);
			map.put("position", position);
			map.put("itemid", itemid);
			map.put("seqid", seqid);
			map.put("prompt", prompt);
			map.put("randomnumber", randomnumber);
			map.put("id", id);
			map.put("type", type);
			map.put("typedesc", typedesc);
			map.put("createdate", createdate);
			map.put("createby", createby);
			map.put("modifieddate", modifieddate);
			map.put("modifiedby", modifiedby);
			map.put("expired", expired);
			map.put("expireddate", expireddate);
			map.put("expiredby", expiredby);
			map.put("patterndesc", patterndesc);
			map.put("pattern", pattern);
			Window window = (Window) Executions.createComponents("/IFM/DetailItemParameter.zul",
					null, map);
			window.doModal();
		}
		
		@Listen("onClick=#expired")
		public void expireData() {
			
			// The item is expired only after OK is chosen; Cancel does nothing.
			Messagebox.show("Are you sure want to Expire?", "Question", Messagebox.OK | Messagebox.CANCEL,
					Messagebox.QUESTION, new EventListener() {
						public void onEvent(Event e) {
							if ("onOK".equals(e.getName())){
								if(txtitemId.getText().isEmpty()){
									Messagebox.show("Tidak Ada Data yang di Expired");
								}else{
									// Sends the item id, the expired-date text as typed and the
									// user id from the global parameters; the reply map carries
									// OutError and OutMessages.
									Map<String, Object> map = model.doStpExpiredItemParameter(txtitemId.getText(), txtexpireddate.getText(), userId);
									// Both branches show the OutMessages text, so the user sees
									// the procedure's message whatever the error flag holds.
									if(map.get("OutError").toString().equals(0)){
										Messagebox.show(map.get("OutMessages").toString());
									}else{
										Messagebox.show(map.get("OutMessages").toString());
									}
								}
							}else if("onCancel".equals(e.getName())){
								
							}
						}
									});
		}

}
