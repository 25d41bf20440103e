/*
 * Drives a ZK page that lists mapping headers, pages through the detail rows of the chosen header,
 * and offers a find popup over all detail rows. doAfterCompose fills the header listbox through
 * requery and hides the find window. Clicking a header row copies its id and definition into txtid
 * and txtmapref, and the refresh button then counts and loads that header's rows through
 * refreshDtl. The find window's LOV buttons fill its criteria textboxes, and goFind stores those
 * criteria as a "findCriteria" attribute on the userPagingDtl pager; onPagingUserPaging checks
 * that attribute to choose between refreshFind and refreshDtl for later pages. Clicking a detail
 * row copies its sixteen cells into textboxes, and a double click or the edit button opens
 * /IFM/DetailMaintenanceNumber.zul with those values as arguments.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.hrnbox.model.MrtListDtlParam;
import id.my.berkah.hrnbox.model.MrtListHdrParam;
import id.my.berkah.util.controller.LovController;

import java.text.ParseException;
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
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.event.PagingEvent;

public class MaintenanceNumberOffsetMapping extends SelectorComposer<Component> {
	@Wire Textbox txtnumbertype; 
	@Wire Textbox txtnumbertypeid; 
	/**
	 * Holds the definition of the selected header. view, requery1 and newRecord treat an empty
	 * value here as "no header chosen" and show a warning instead of acting.
	 */
	@Wire Textbox txtmapref; 
	/**
	 * mappingid through modifiedby, with seqdesc, patterndesc and mappingrefdesc, mirror the
	 * sixteen cells of the last clicked detail row; view reads them back to build the detail
	 * window's arguments.
	 */
	@Wire Textbox mappingid;
	@Wire Textbox seqid;
	@Wire Textbox patternid;
	@Wire Textbox mappingtype;
	@Wire Textbox mappingrefid;	
	@Wire Textbox mappingrefcode;	
	@Wire Textbox mappingcode;	
	@Wire Textbox createddate;	
	@Wire Textbox createdby;
	/**
	 * Mapping type code for the find criteria. combobox writes it, and search and LovMap read it
	 * through a path into win_list_find; LovMap switches its list on whether it equals "1".
	 */
	@Wire Textbox mapid;
	@Wire Textbox expireddate;	
	@Wire Textbox expiredby;	
	@Wire Textbox modifieddate;	
	@Wire Textbox modifiedby;	
	/**
	 * Id of the selected header row. refreshDtl and requery1 pass it to the model as the header
	 * key, and newRecord sends it to the detail window as "mappingtype".
	 */
	@Wire Textbox txtid;
	@Wire Textbox mappingrefdesc;
	@Wire Textbox seqdesc;
	@Wire Textbox patterndesc;
	/**
	 * txtseqid through txtmapreftype are the find criteria boxes; the LOV buttons fill them in id
	 * and description pairs (or an id, code and name triple), and combobox clears them.
	 */
	@Wire Textbox txtseqid;
	@Wire Textbox txtseqtype;
	@Wire Textbox txtpatternid;
	@Wire Textbox txtpatterntype;
	@Wire Textbox txtmaprefid;
	@Wire Textbox txtmaprefcode;
	@Wire Textbox txtmapreftype;
	/**
	 * win_list_find is shown by filter and hidden by closeFind, and also by doAfterCompose when
	 * the page opens. It is hidden rather than detached, so its components persist between uses.
	 */
	@Wire Window win_Maintenance_Number;
	@Wire Window win_list_find;
	@Wire Combobox cmbmap;
	/**
	 * One pager serves both listing modes. Its "findCriteria" attribute is the mode flag: search
	 * sets it and requery1 removes it.
	 */
	@Wire Paging userPagingDtl;
	/**
	 * Detail listbox that refreshDtl appends each row to.
	 */
	@Wire Listbox listbox1;
	@Wire Listbox listbox;
	/**
	 * Data source for headers, details and counts. Its detail and find queries take the page
	 * number and page size as strings.
	 */
	ModelIFMCTLR model = new ModelIFMCTLR();
	
	/**
	 * One-based number of the page last requested through the pager. It starts at 1 to match the
	 * first load.
	 */
	private int startPageNumber = 1;
    /**
     * Rows per page of the detail list, for the pager and the queries alike.
     */
    private final int pageSize = 10;
    /**
     * Total row count from the latest count query, used as the pager's total size. It is only
     * overwritten when the count list is non-empty.
     */
    private int JumlahRecord = 0;
	
	
	/**
	 * super.doAfterCompose must run first so the wired fields exist before requery and the header
	 * row listeners use them.
	 */
	public void doAfterCompose(Component comp) throws Exception {
        super.doAfterCompose(comp);
        
        // Only headers are loaded when the page opens. Detail rows stay empty until a header is
        // picked and refresh is clicked.
        requery();
        win_list_find.setVisible(false);
    }
	
	
	@Listen("onPaging = #userPagingDtl")
	public void onPagingUserPaging(PagingEvent pe) {
	    // ZK's active page is zero-based, while refreshDtl and refreshFind pass one-based pages to
	    // the model. For example, clicking the third page gives getActivePage() 2, so
	    // startPageNumber becomes 3 and the model is asked for page "3" with size "10".
	    startPageNumber = pe.getActivePage() + 1;
	    // After a find search the pager holds its criteria, and pages through the find results;
	    // otherwise refreshDtl pages through the mappings of the header id in txtid.
	    if (userPagingDtl.getAttribute("findCriteria") != null) {
	        refreshModelFind(startPageNumber);
	    } else {
	        refreshModel(startPageNumber);
	    }
	}
	
	/**
	 * Reapplies the page size and then loads one page of find results. The pager's total stays as
	 * search set it.
	 */
	private void refreshModelFind(int activePage){
        userPagingDtl.setPageSize(pageSize);
        refreshFind(activePage);
	}
	
	/**
	 * Reapplies the page size and then loads one page of the selected header's detail rows. The
	 * pager's total stays as requery1 set it.
	 */
	private void refreshModel(int activePage){
        userPagingDtl.setPageSize(pageSize);
        refreshDtl(activePage);
	}
	
	@Listen("onClick=#find")
	public void filter(){
		// Only makes the popup visible. Its criteria boxes were already cleared when it was last
		// closed.
		win_list_find.setVisible(true);
	}
	
	/**
	 * Rebuilds the header listbox from model.getMrtListHdr(null). Existing items are cleared
	 * first, so repeated calls do not stack duplicate rows.
	 */
	public void requery(){
		Path pg = new Path("/List_Mapping_Number");
		// The header listbox is found by its ID path under /List_Mapping_Number rather than
		// through a wired field.
		Listbox listboxHdr = (Listbox) new Path(pg, "listbox").getComponent();
		listboxHdr.getItems().clear();
		List<MrtListHdrParam> hdrList = model.getMrtListHdr(null);
		for(MrtListHdrParam hdr : hdrList) {
			Listcell id1 = new Listcell();
			Listcell mapreftype = new Listcell();
			
			id1.setLabel(hdr.getBlockid());
			mapreftype.setLabel(hdr.getBlockdefinition());
			
			Listitem listitem = new Listitem();	
	   		listitem.appendChild(id1);
	   		listitem.appendChild(mapreftype);
	   		// The listener reads the clicked item's cells by position. The append order above
	   		// (block id, then block definition) must stay in step with indices 0 and 1.
	   		listitem.addEventListener("onClick",new EventListener(){
				public void onEvent(Event t) throws Exception {
					String id1 = ((Listcell) t.getTarget().getChildren().get(0)).getLabel();
					String mapreftype = ((Listcell) t.getTarget().getChildren().get(1)).getLabel();
					
			     	// These two textboxes are the selection state that requery1, newRecord and
			     	// view check and read.
			     	txtid.setText(id1);
			     	txtmapref.setText(mapreftype);
				}});
	   		listboxHdr.appendChild(listitem);	   		
		}
	}
	
	private void closefind() {
		win_list_find.setVisible(false);
		clearFindParam();
	}
	
	/**
	 * Resets every find window input. Each one is resolved through the
	 * /List_Mapping_Number/win_list_find path because a ZK Window is its own ID space, so its
	 * children need the nested path.
	 */
	private void clearFindParam(){
	
		Path parent1 = new Path("/List_Mapping_Number/win_list_find");
		Combobox cmbmapfind = (Combobox) new Path(parent1, "cmbmap").getComponent();
		Textbox txtmapid = (Textbox) new Path(parent1, "mapid").getComponent();
		Textbox txtseqidfind = (Textbox) new Path(parent1, "txtseqid").getComponent();
		Textbox txtseqtypefind = (Textbox) new Path(parent1, "txtseqtype").getComponent();
		Textbox txtpatternidfind = (Textbox) new Path(parent1, "txtpatternid").getComponent();
		Textbox txtpatterntypefind = (Textbox) new Path(parent1, "txtpatterntype").getComponent();
		Textbox txtmaprefidfind = (Textbox) new Path(parent1, "txtmaprefid").getComponent();
		Textbox txtmaprefcodefind = (Textbox) new Path(parent1, "txtmaprefcode").getComponent();
		Textbox txtmapreftypefind = (Textbox) new Path(parent1, "txtmapreftype").getComponent();
	
		// Clearing the combobox selection does not fire onSelect, so mapid is cleared explicitly
		// on the next line rather than through combobox.
		cmbmapfind.setSelectedItem(null);
		txtmapid.setText("");		
		txtseqidfind.setText(""); 
		txtseqtypefind.setText(""); 
		txtpatternidfind.setText(""); 
		txtpatterntypefind.setText(""); 
		txtmaprefidfind.setText(""); 
		txtmaprefcodefind.setText(""); 
		txtmapreftypefind.setText(""); 
	}
	
	@Listen("onClick=#edit")
	public void view() throws ParseException {
		// Both a header (txtmapref) and a detail row (seqid, filled by a row click) must be
		// chosen. An empty value in either shows the warning instead of opening the window.
		if(txtmapref.getText().equals("") || seqid.getText().equals(""))
			Messagebox.show("Silahkan Pilih Record terlebih dahulu !", "Mapping Number Offset Mapping", Messagebox.OK, Messagebox.EXCLAMATION);
		else
		{				
			// The map carries the same sixteen keys that form builds, so a double click and the
			// edit button hand the detail window identical arguments.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("mappingid", mappingid.getText());
			map.put("seqid", seqid.getText());
			map.put("seqdesc", seqdesc.getText());
			map.put("patternid", patternid.getText());
			map.put("patterndesc", patterndesc.getText());
			map.put("mappingtype", mappingtype.getText());
			map.put("mappingrefid", mappingrefid.getText());
			map.put("mappingrefcode", mappingrefcode.getText());
			map.put("mappingrefdesc", mappingrefdesc.getText());
			map.put("mappingcode", mappingcode.getText());
			map.put("createddate", createddate.getText());
			map.put("createdby", createdby.getText());
			map.put("expireddate", expireddate.getText());
			map.put("expiredby", expiredby.getText());
			map.put("modifieddate", modifieddate.getText());
			map.put("modifiedby", modifiedby.getText());
		
			// A null parent creates the window at the page root. doModal then keeps it in front of
			// the list until it is closed.
			Window window = (Window)Executions.createComponents("/IFM/DetailMaintenanceNumber.zul",
					null, map);
			window.doModal();
		}
	}
	
	@Listen("onClick=#refresh")
	public void requery1() {
		Path pg = new Path("/List_Mapping_Number");		
		Textbox txtidhdr = (Textbox) new Path(pg, "txtid").getComponent();
		
		if(!txtmapref.getText().equals(""))
		{
			// The count query returns a list, and its first element is taken as the row total for
			// the header in txtid.
			List<Integer> jumlahRecord = model.getCountMrtListDtl(txtidhdr.getText());
			System.out.println(txtid.getText());
			if (!jumlahRecord.isEmpty()) {
				JumlahRecord = jumlahRecord.get(0);
			}
			// The pager is reset before loading. The page size and total fix the page count (for
			// example, 23 rows at size 10 give three pages), page 0 is activated, and findCriteria
			// is removed so later paging goes to refreshDtl.
			Paging page = (Paging) new Path(pg, "userPagingDtl").getComponent();
	        page.setPageSize(pageSize);
	        page.setTotalSize(JumlahRecord);
	        page.setActivePage(0);
	        page.removeAttribute("findCriteria");
	        // Page 1 here is the one-based form of the pager's active page 0 set above.
	        refreshDtl(1);
		}
		else
		{
			Messagebox.show("Silahkan Reference Type Terlebih Dahulu", "Mapping Number Offset Mapping", Messagebox.OK, Messagebox.EXCLAMATION);
		}
	}
	
	/**
	 * Loads one page of detail rows for the header id in txtid. The items already in the listbox
	 * are cleared first, so only the requested page is shown.
	 */
	public void refreshDtl(int activePage) {
		Path pg = new Path("/List_Mapping_Number");		
		Listbox listbox2 = (Listbox) new Path(pg, "listbox1").getComponent();
		Textbox txtidhdr = (Textbox) new Path(pg, "txtid").getComponent();		
		listbox2.getItems().clear();
		// The page number and page size are passed as strings, for example "1" and "10" for the
		// first page.
		List<MrtListDtlParam> dtlList = model.getMrtListDtl(txtidhdr.getValue(),""+activePage,""+pageSize);		
		// Each record becomes one item with sixteen cells in a fixed order. The listeners below
		// read the cells back by indices 0 to 15, so adding or reordering a cell means changing
		// those indices here and in refreshFind.
		for(MrtListDtlParam mrtListDtlParam : dtlList) {			
			Listcell mappingid1 = new Listcell();
			Listcell seqid1 = new Listcell();
			Listcell seqname1 = new Listcell();
			Listcell patternid1 = new Listcell();
			Listcell patterndesc1 = new Listcell();
			Listcell mappingtype1 = new Listcell();
			Listcell mappingrefid1 = new Listcell();
			Listcell mappingrefcode1 = new Listcell();
			Listcell mappingrefdesc1 = new Listcell();
			Listcell mappingcode1 = new Listcell();
			Listcell createddate1 = new Listcell();
			Listcell createdby1 = new Listcell();
			Listcell expireddate1 = new Listcell();
			Listcell expiredby1 = new Listcell();
			Listcell modifieddate1 = new Listcell();
			Listcell modifiedby1 = new Listcell();
			
			mappingid1.setLabel(mrtListDtlParam.getMappingid());
			seqid1.setLabel(mrtListDtlParam.getSeqid());
			seqname1.setLabel(mrtListDtlParam.getSeqname());
			patternid1.setLabel(mrtListDtlParam.getPatternid());
			patterndesc1.setLabel(mrtListDtlParam.getPatterndesc());
			mappingtype1.setLabel(mrtListDtlParam.getMappingtype());
			mappingrefid1.setLabel(mrtListDtlParam.getMappingrefid());
			mappingrefcode1.setLabel(mrtListDtlParam.getMappingrefcode());
			mappingrefdesc1.setLabel(mrtListDtlParam.getMappingrefdesc());
			mappingcode1.setLabel(mrtListDtlParam.getMappingcode());
			createddate1.setLabel(mrtListDtlParam.getCreateddate());
			createdby1.setLabel(mrtListDtlParam.getCreatedby());
			expireddate1.setLabel(mrtListDtlParam.getExpireddate());
			expiredby1.setLabel(mrtListDtlParam.getExpiredby());
			modifieddate1.setLabel(mrtListDtlParam.getModifieddate());
			modifiedby1.setLabel(mrtListDtlParam.getModifiedby());
							
			Listitem listitem = new Listitem();
		   	listitem.appendChild(mappingid1);
		   	listitem.appendChild(seqid1);
		   	listitem.appendChild(seqname1);
		   	listitem.appendChild(patternid1);
		   	listitem.appendChild(patterndesc1);
		   	listitem.appendChild(mappingtype1);
		   	listitem.appendChild(mappingrefid1);
		   	listitem.appendChild(mappingrefcode1);
		   	listitem.appendChild(mappingrefdesc1);
		   	listitem.appendChild(mappingcode1);
		   	listitem.appendChild(createddate1);
		   	listitem.appendChild(createdby1);
		   	listitem.appendChild(expireddate1);
		   	listitem.appendChild(expiredby1);
		   	listitem.appendChild(modifieddate1);
		   	listitem.appendChild(modifiedby1);
		   	// A single click copies the cells into the sixteen detail textboxes, resolved by path.
		   	// Cell 2 goes to seqdesc and cell 4 to patterndesc. view reads these textboxes, so
		   	// clicking a row and then edit passes the same values as a double click.
		   	listitem.addEventListener("onClick",new EventListener(){
		public void onEvent(Event t) throws Exception {
					
				     	String mappingid = ((Listcell) t.getTarget().getChildren().get(0)).getLabel();
				     	String seqid = ((Listcell) t.getTarget().getChildren().get(1)).getLabel();
				     	String seqname = ((Listcell) t.getTarget().getChildren().get(2)).getLabel();
				     	String patternid = ((Listcell) t.getTarget().getChildren().get(3)).getLabel();
				     	String patermdesc = ((Listcell) t.getTarget().getChildren().get(4)).getLabel();
				     	String mappingtype = ((Listcell) t.getTarget().getChildren().get(5)).getLabel();
				     	String mappingrefid = ((Listcell) t.getTarget().getChildren().get(6)).getLabel();
				     	String mappingrefcode = ((Listcell) t.getTarget().getChildren().get(7)).getLabel();
				     	String mappingrefdesc = ((Listcell) t.getTarget().getChildren().get(8)).getLabel();
				     	String mappingcode = ((Listcell) t.getTarget().getChildren().get(9)).getLabel();
				     	String createddate = ((Listcell) t.getTarget().getChildren().get(10)).getLabel();
				     	String createdby = ((Listcell) t.getTarget().getChildren().get(11)).getLabel();
				     	String expireddate = ((Listcell) t.getTarget().getChildren().get(12)).getLabel();
				     	String expiredby = ((Listcell) t.getTarget().getChildren().get(13)).getLabel();
				     	String modifieddate = ((Listcell) t.getTarget().getChildren().get(14)).getLabel();
				     	String modifiedby = ((Listcell) t.getTarget().getChildren().get(15)).getLabel();
				     
				     	// The textboxes are looked up again on each click rather than captured, so
				     	// the listener needs only the event.
				     	Path parent = new Path("/List_Mapping_Number");
				        Textbox txtmappingid = (Textbox) new Path(parent, "mappingid").getComponent();
				        Textbox txtseqid= (Textbox) new Path(parent, "seqid").getComponent();
				        Textbox txtseqname= (Textbox) new Path(parent, "seqdesc").getComponent();
				        Textbox txtpatternid= (Textbox) new Path(parent, "patternid").getComponent();
				        Textbox txtpatternname= (Textbox) new Path(parent, "patterndesc").getComponent();
				        Textbox txtmappingtype= (Textbox) new Path(parent, "mappingtype").getComponent();
				        Textbox txtmappingrefid= (Textbox) new Path(parent, "mappingrefid").getComponent();
				        Textbox txtmappingrefcode= (Textbox) new Path(parent, "mappingrefcode").getComponent();
				        Textbox txtmappingrefname= (Textbox) new Path(parent, "mappingrefdesc").getComponent();
				        Textbox txtmappingcode= (Textbox) new Path(parent, "mappingcode").getComponent();
				        Textbox txtcreateddate= (Textbox) new Path(parent, "createddate").getComponent();
				        Textbox txtCreatedBy= (Textbox) new Path(parent, "createdby").getComponent();
				        Textbox txtexpireddate= (Textbox) new Path(parent, "expireddate").getComponent();
				        Textbox txtexpiredby= (Textbox) new Path(parent, "expiredby").getComponent();
				        Textbox txtmodifieddate= (Textbox) new Path(parent, "modifieddate").getComponent();
				        Textbox txtmodifiedby= (Textbox) new Path(parent, "modifiedby").getComponent();
				       
				        txtmappingid.setText(mappingid);
				        txtseqid.setText(seqid);
				        txtseqname.setText(seqname);
				        txtpatternid.setText(patternid);
				        txtpatternname.setText(patermdesc);
				        txtmappingtype.setText(mappingtype);
				        txtmappingrefid.setText(mappingrefid);
				        txtmappingrefcode.setText(mappingrefcode);
				        txtmappingrefname.setText(mappingrefdesc);
				        txtmappingcode.setText(mappingcode);
				        txtcreateddate.setText(createddate);
				        txtCreatedBy.setText(createdby);
				        txtexpireddate.setText(expireddate);
				        txtexpiredby.setText(expiredby);
				        txtmodifieddate.setText(modifieddate);
				        txtmodifiedby.setText(modifiedby);
							     
				}});
		   	
		   	// A double click passes the cells straight to form. It does not fill the textboxes and
		   	// does not check txtmapref first.
		   	listitem.addEventListener("onDoubleClick",new EventListener(){
				public void onEvent(Event t) throws Exception {
							
					     	String mappingid = ((Listcell) t.getTarget().getChildren().get(0)).getLabel();
					     	String seqid = ((Listcell) t.getTarget().getChildren().get(1)).getLabel();
					     	String seqname = ((Listcell) t.getTarget().getChildren().get(2)).getLabel();
					     	String patternid = ((Listcell) t.getTarget().getChildren().get(3)).getLabel();
					     	String patermdesc = ((Listcell) t.getTarget().getChildren().get(4)).getLabel();
					     	String mappingtype = ((Listcell) t.getTarget().getChildren().get(5)).getLabel();
					     	String mappingrefid = ((Listcell) t.getTarget().getChildren().get(6)).getLabel();
					     	String mappingrefcode = ((Listcell) t.getTarget().getChildren().get(7)).getLabel();
					     	String mappingrefdesc = ((Listcell) t.getTarget().getChildren().get(8)).getLabel();
					     	String mappingcode = ((Listcell) t.getTarget().getChildren().get(9)).getLabel();
					     	String createddate = ((Listcell) t.getTarget().getChildren().get(10)).getLabel();
					     	String createdby = ((Listcell) t.getTarget().getChildren().get(11)).getLabel();
					     	String expireddate = ((Listcell) t.getTarget().getChildren().get(12)).getLabel();
					     	String expiredby = ((Listcell) t.getTarget().getChildren().get(13)).getLabel();
					     	String modifieddate = ((Listcell) t.getTarget().getChildren().get(14)).getLabel();
					     	String modifiedby = ((Listcell) t.getTarget().getChildren().get(15)).getLabel();
					     
					     	form(mappingid, seqid, seqname, patternid,
									patermdesc, mappingtype, mappingrefid,
									mappingrefcode, mappingrefdesc, mappingcode,
									createddate, createdby, expireddate,
									expiredby, modifieddate, modifiedby);		     
					}});
		   	listbox1.appendChild(listitem);
		}
	}
	
	/**
	 * Builds the argument map for the detail window from sixteen positional strings. Callers must
	 * pass them in cell order, for example cell 2 (seqname) as seqdesc. It then opens the window
	 * as a modal.
	 */
	public void form(String mappingid, String seqid, String seqdesc, String patternid, String patterndesc, 
			String mappingtype, String mappingrefid,String mappingrefcode, String mappingrefdesc, String mappingcode, String createddate,
			String createdby, String expireddate,String expiredby, String modifieddate, String modifiedby) throws ParseException {
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mappingid", mappingid);
		map.put("seqid", seqid);
		map.put("seqdesc", seqdesc);
		map.put("patternid", patternid);
		map.put("patterndesc", patterndesc);
		map.put("mappingtype", mappingtype);
		map.put("mappingrefid", mappingrefid);
		map.put("mappingrefcode", mappingrefcode);
		map.put("mappingrefdesc", mappingrefdesc);
		map.put("mappingcode", mappingcode);
		map.put("createddate", createddate);
		map.put("createdby", createdby);
		map.put("expireddate", expireddate);
		map.put("expiredby", expiredby);
		map.put("modifieddate", modifieddate);
		map.put("modifiedby", modifiedby);
			
		
		// Both form and view open the same page with the same keys, so a change to the detail
		// page's expected keys must be made in both places.
		Window window = (Window)Executions.createComponents("/IFM/DetailMaintenanceNumber.zul",
				null, map);
		window.doModal();
			
		
	}
	
	@Listen("onClick=#new")
	public void newRecord() {
		if(!txtmapref.getText().equals(""))
		{				
			Map<String, Object> map = new HashMap<String, Object>();
			// The map holds just this key, so every detail field the page reads other than
			// mappingtype arrives absent.
			map.put("mappingtype", txtid.getText());
		
			Window window = (Window)Executions.createComponents("/IFM/DetailMaintenanceNumber.zul", null, map);
		}
		else
		{
			Messagebox.show("Silahkan Reference Type Terlebih Dahulu", "Mapping Number Offset Mapping", Messagebox.OK, Messagebox.EXCLAMATION);
		}
	}
	
	@Listen("onClick=#goFind")
	public void search(){
		// Only the four id boxes (map id, number type, pattern, mapping reference) act as
		// criteria. The description boxes filled by the LOVs are for display only.
		Path parent1 = new Path("/List_Mapping_Number/win_list_find");
		Textbox txtmapid = (Textbox) new Path(parent1, "mapid").getComponent();
		Textbox seqidfnd = (Textbox) new Path(parent1, "txtseqid").getComponent();
		Textbox patternidfnd = (Textbox) new Path(parent1, "txtpatternid").getComponent();
		Textbox mapreffnd = (Textbox) new Path(parent1, "txtmaprefid").getComponent();
		
		// The count runs before loading so the pager's total is set before refreshFind fills page
		// 1.
		List<Integer> jumlahRecord = model.getCountMrtListFind(txtmapid.getText(),seqidfnd.getText(),patternidfnd.getText(),mapreffnd.getText());
		if (!jumlahRecord.isEmpty()) {
			JumlahRecord = jumlahRecord.get(0);
		}
			
		System.out.println(jumlahRecord);
		
		Path pg = new Path("/List_Mapping_Number");
		Paging page = (Paging) new Path(pg, "userPagingDtl").getComponent();
		// The same reset as in requery1: size 10, the counted total, and page 0 active.
		page.setPageSize(pageSize);
		page.setTotalSize(JumlahRecord);
		page.setActivePage(0);
		// The criteria stay on the pager, so refreshFind reads them for this page and the later ones.
		page.setAttribute("findCriteria", new String[] {txtmapid.getText(),seqidfnd.getText(),patternidfnd.getText(),mapreffnd.getText()});
		refreshFind(1);
		// The list has already been filled by refreshFind from the stored criteria, so the find
		// textboxes can be cleared for the next search.
		clearFindParam();
		// Hiding the popup also clears the criteria boxes. The copy stored on the pager keeps
		// driving paging.
		closeFind();
	}
	
	@Listen("onClick=#Close1")
	public void closeFind(){
		win_list_find.setVisible(false); 
		clearFindParam();
	}
	
	@Listen("onSelect=#cmbmap")
	public void combobox(){				
		// Index 0 empties mapid and index 1 sets "1". Any other index falls to the else branch and
		// sets "13". Only "1" makes LovMap offer the supplier list; "13" and an empty mapid both
		// lead to the item list.
		if(cmbmap.getSelectedIndex() == 0){
			mapid.setText("");
			txtseqid.setText(""); 
			txtseqtype.setText(""); 
			txtpatternid.setText(""); 
			txtpatterntype.setText(""); 
			txtmaprefid.setText(""); 
			txtmaprefcode.setText(""); 
			txtmapreftype.setText("");
		} else if(cmbmap.getSelectedIndex() == 1){
			mapid.setText("1");
			txtseqid.setText(""); 
			txtseqtype.setText(""); 
			txtpatternid.setText(""); 
			txtpatterntype.setText(""); 
			txtmaprefid.setText(""); 
			txtmaprefcode.setText(""); 
			txtmapreftype.setText("");
		} else
		{
			mapid.setText("13");
			txtseqid.setText(""); 
			txtseqtype.setText(""); 
			txtpatternid.setText(""); 
			txtpatterntype.setText(""); 
			txtmaprefid.setText(""); 
			txtmaprefcode.setText(""); 
			txtmapreftype.setText("");
		}
	}
	
	@Listen("onClick=#btnnumbtype")
	public void LOvnumber() {
		
		Path parent1 = new Path("/List_Mapping_Number/win_list_find");
		Textbox txtseqidfind = (Textbox) new Path(parent1, "txtseqid").getComponent();
		Textbox txtseqtypefind = (Textbox) new Path(parent1, "txtseqtype").getComponent();
		
		HashMap map = new HashMap();
			
		LovController composerLov = new LovController();
		
		// The inner select numbers rows with rownum as No, so the outer "No BETWEEN param1 and
		// param2" can take out one page of the list.
		composerLov.setQuery("select * from (" +
				"select rownum as No, seq_id as \"Number Type\", prompt as \"Description\" " +
				"from table(pkg_hrn.LovNumberType(''))" +
				"where (upper(seq_id) like upper('?') " +
				"or upper(prompt) like upper('?')))" +
				"where No BETWEEN param1 and param2");

		// The total query counts over the same source and filter as the page query, so the LOV's
		// page count matches its rows.
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovNumberType(''))" +
				"Where (upper(seq_id) like upper('%?%') or upper(prompt) like upper('%?%'))");

		composerLov.setSelectedColumn(new int[]{1,2});

		composerLov.setComponentTransferData(new Textbox[]{txtseqidfind,txtseqtypefind});

		// Column 0 is the rownum counter and is hidden from the user.
		composerLov.setHiddenColumn(new int[]{0});

		composerLov.setTitle("List Of Number Type");

		composerLov.setWidth("600px");
		composerLov.setHeight("335px");
		// The LOV shows 10 rows per page, the same size as the main detail list.
		composerLov.setPageSize(10);
		
		map.put("composerLov", composerLov);
		
		// The popup becomes a child of win_list_find before doModal, so it opens inside the find
		// window's ID space.
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_list_find);
		w.doModal();
		
	}
	
	@Listen("onClick=#btnPattern")
	public void LOVPattern() {
			
		Path parent1 = new Path("/List_Mapping_Number/win_list_find");
		Textbox txtseqidfind = (Textbox) new Path(parent1, "txtseqid").getComponent();
		Textbox txtpatternidfind = (Textbox) new Path(parent1, "txtpatternid").getComponent();
		Textbox txtpatterntypefind = (Textbox) new Path(parent1, "txtpatterntype").getComponent();
		
		HashMap map = new HashMap();
			
		LovController composerLov = new LovController();
		
		// quotes are doubled so the typed number type stays inside the SQL literal
		String seqIdLiteral = txtseqidfind.getText().replace("'", "''");
		
		// The number type is spliced into the function call as a quoted literal. For example, a
		// typed A'B is sent as 'A''B'.
		composerLov.setQuery("select * from (" +
				"select rownum as No, id as \"Pattern Id\"," +
				"pattern_desc as \"Pattern Desc\" " +
				"from table(pkg_hrn.LovPattern('"+seqIdLiteral+"','"+""+"'))" +
				"where (upper(id) like upper('?') " +
				"or upper(pattern_desc) like upper('?')))" +
				"where No BETWEEN param1 and param2");

		// The count query must use the same spliced number type as the page query, or the LOV's
		// total and its rows would disagree.
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovPattern('"+seqIdLiteral+"','"+""+"'))" +
				"Where (upper(id) like upper('%?%') or upper(pattern_desc) like upper('%?%'))");

		composerLov.setSelectedColumn(new int[]{1,2});

		// Column 1 (pattern id) goes to txtpatternid and column 2 (description) goes to
		// txtpatterntype.
		composerLov.setComponentTransferData(new Textbox[]{txtpatternidfind,txtpatterntypefind});

		composerLov.setHiddenColumn(new int[]{0});

		composerLov.setTitle("List Of Pattern");

		composerLov.setWidth("600px");
		composerLov.setHeight("335px");
		composerLov.setPageSize(10);
		
		map.put("composerLov", composerLov);
		
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_list_find);
		w.doModal();
			
	}
	
	@Listen("onClick=#btnmapref")
	public void LovMap() {
		
		Path parent1 = new Path("/List_Mapping_Number/win_list_find");
		Textbox txtmapid = (Textbox) new Path(parent1, "mapid").getComponent();
		Textbox txtmaprefid = (Textbox) new Path(parent1, "txtmaprefid").getComponent();
		Textbox txtmaprefcode = (Textbox) new Path(parent1, "txtmaprefcode").getComponent();
		Textbox txtmapreftype = (Textbox) new Path(parent1, "txtmapreftype").getComponent();
		// Only the exact text "1" selects the supplier list. Any other value, including an empty
		// one, goes to the item list below.
		if(txtmapid.getText().equals("1"))
		{
			HashMap map = new HashMap();
			
			LovController composerLov = new LovController();
			
			composerLov.setQuery("select * from (" +
					"select rownum as No, supplier_id as \"Id\", " +
					"supplier_number as \"Mapping Reference Code\", " +
					"supplier_name as \"Mapping Referennce Name\" " +
					"from table(pkg_hrn.LovSupplierMRT('')) " +
					"where (upper(supplier_number) like upper('?') " +
					"or upper(supplier_name) like upper('?'))) " +
					"where No BETWEEN param1 and param2");

			composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovSupplierMRT('')) Where (upper(supplier_number) like upper('%?%') or upper(supplier_name) like upper('%?%'))");

			// Columns 1, 2 and 3 (id, code, name) go in order to txtmaprefid, txtmaprefcode and
			// txtmapreftype.
			composerLov.setSelectedColumn(new int[]{1,2,3});

			composerLov.setComponentTransferData(new Textbox[]{txtmaprefid,txtmaprefcode,txtmapreftype});

			// Columns 0 (rownum) and 1 (id) are hidden, yet the id is still transferred to
			// txtmaprefid, which search uses as a criterion while the user sees only the code and
			// name.
			composerLov.setHiddenColumn(new int[]{0,1});

			composerLov.setTitle("List Of Mapping Reference");

			composerLov.setWidth("600px");
			composerLov.setHeight("335px");
			composerLov.setPageSize(10);
			
			map.put("composerLov", composerLov);
			
			Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
			w.setParent(win_list_find);
			w.doModal();
		}
		else
		{
			// Item branch. It has the same layout, transfer targets and hidden columns as the
			// supplier branch, so both fill the same three boxes.
			HashMap map = new HashMap();
			
			LovController composerLov = new LovController();
			
			composerLov.setQuery("select * from (" +
					"select rownum as No, Item_Id as \"Id\"," +
					"Item_code as \"Mapping Reference Code\"," +
					"Item_Description as \"Mapping Referennce Name\" " +
					"from table(pkg_hrn.LovItemMRT(''))" +
					"where (upper(Item_code) like upper('?') " +
					"or upper(Item_Description) like upper('?')))" +
					"where No BETWEEN param1 and param2");

			composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovItemMRT(''))" +
					"Where (upper(Item_code) like upper('%?%') or upper(Item_Description) like upper('%?%'))");

			composerLov.setSelectedColumn(new int[]{1,2,3});

			composerLov.setComponentTransferData(new Textbox[]{txtmaprefid,txtmaprefcode,txtmapreftype});

			composerLov.setHiddenColumn(new int[]{0,1});

			composerLov.setTitle("List Of Mapping Reference");

			composerLov.setWidth("600px");
			composerLov.setHeight("335px");
			composerLov.setPageSize(10);
			
			map.put("composerLov", composerLov);
			
			Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
			w.setParent(win_list_find);
			w.doModal();
		}	
	}
	
	/**
	 * Loads one page of find results using the criteria array stored on the pager. It must only
	 * run after search has set findCriteria; onPagingUserPaging checks for the attribute before
	 * calling it.
	 */
	private void refreshFind(int activePage) {
		
		Path parent2 = new Path("/List_Mapping_Number");
		Listbox listbox2 = (Listbox) new Path(parent2, "listbox1").getComponent();
		// The array holds, in order, map id, number type id, pattern id and mapping reference id,
		// exactly as search stored them.
		String[] find = (String[]) new Path(parent2, "userPagingDtl").getComponent().getAttribute("findCriteria");
		
		listbox2.getItems().clear();
		
		// The same four find criteria as search's count query are used here, plus the one-based
		// page number and the page size.
		List<MrtListDtlParam> dtlList = model.getMrtListFind(find[0],find[1],find[2],find[3],""+activePage,""+pageSize);		
		// The rows, cells and listeners are built the same way as in refreshDtl, so clicking and
		// double clicking behave the same in both modes, and cell indices 0 to 15 must stay in
		// step between the two methods.
		for(MrtListDtlParam mrtListDtlParam : dtlList) {
			Listcell mappingid1 = new Listcell();
			Listcell seqid1 = new Listcell();
			Listcell seqname1 = new Listcell();
			Listcell patternid1 = new Listcell();
			Listcell patterndesc1 = new Listcell();
			Listcell mappingtype1 = new Listcell();
			Listcell mappingrefid1 = new Listcell();
			Listcell mappingrefcode1 = new Listcell();
			Listcell mappingrefdesc1 = new Listcell();
			Listcell mappingcode1 = new Listcell();
			Listcell createddate1 = new Listcell();
			Listcell createdby1 = new Listcell();
			Listcell expireddate1 = new Listcell();
			Listcell expiredby1 = new Listcell();
			Listcell modifieddate1 = new Listcell();
			Listcell modifiedby1 = new Listcell();
			
			mappingid1.setLabel(mrtListDtlParam.getMappingid());
			seqid1.setLabel(mrtListDtlParam.getSeqid());
			seqname1.setLabel(mrtListDtlParam.getSeqname());
			patternid1.setLabel(mrtListDtlParam.getPatternid());
			patterndesc1.setLabel(mrtListDtlParam.getPatterndesc());
			mappingtype1.setLabel(mrtListDtlParam.getMappingtype());
			mappingrefid1.setLabel(mrtListDtlParam.getMappingrefid());
			mappingrefcode1.setLabel(mrtListDtlParam.getMappingrefcode());
			mappingrefdesc1.setLabel(mrtListDtlParam.getMappingrefdesc());
			mappingcode1.setLabel(mrtListDtlParam.getMappingcode());
			createddate1.setLabel(mrtListDtlParam.getCreateddate());
			createdby1.setLabel(mrtListDtlParam.getCreatedby());
			expireddate1.setLabel(mrtListDtlParam.getExpireddate());
			expiredby1.setLabel(mrtListDtlParam.getExpiredby());
			modifieddate1.setLabel(mrtListDtlParam.getModifieddate());
			modifiedby1.setLabel(mrtListDtlParam.getModifiedby());
							
			Listitem listitem = new Listitem();
		   	listitem.appendChild(mappingid1);
		   	listitem.appendChild(seqid1);
		   	listitem.appendChild(seqname1);
		   	listitem.appendChild(patternid1);
		   	listitem.appendChild(patterndesc1);
		   	listitem.appendChild(mappingtype1);
		   	listitem.appendChild(mappingrefid1);
		   	listitem.appendChild(mappingrefcode1);
		   	listitem.appendChild(mappingrefdesc1);
		   	listitem.appendChild(mappingcode1);
		   	listitem.appendChild(createddate1);
		   	listitem.appendChild(createdby1);
		   	listitem.appendChild(expireddate1);
		   	listitem.appendChild(expiredby1);
		   	listitem.appendChild(modifieddate1);
		   	listitem.appendChild(modifiedby1);
		   	// Clicking a find result fills the same detail textboxes as a click in the header's
		   	// list, so edit then works on it the same way.
		   	listitem.addEventListener("onClick",new EventListener(){
		public void onEvent(Event t) throws Exception {
					
				     	String mappingid = ((Listcell) t.getTarget().getChildren().get(0)).getLabel();
				     	String seqid = ((Listcell) t.getTarget().getChildren().get(1)).getLabel();
				     	String seqname = ((Listcell) t.getTarget().getChildren().get(2)).getLabel();
				     	String patternid = ((Listcell) t.getTarget().getChildren().get(3)).getLabel();
				     	String patermdesc = ((Listcell) t.getTarget().getChildren().get(4)).getLabel();
				     	String mappingtype = ((Listcell) t.getTarget().getChildren().get(5)).getLabel();
				     	String mappingrefid = ((Listcell) t.getTarget().getChildren().get(6)).getLabel();
				     	String mappingrefcode = ((Listcell) t.getTarget().getChildren().get(7)).getLabel();
				     	String mappingrefdesc = ((Listcell) t.getTarget().getChildren().get(8)).getLabel();
				     	String mappingcode = ((Listcell) t.getTarget().getChildren().get(9)).getLabel();
				     	String createddate = ((Listcell) t.getTarget().getChildren().get(10)).getLabel();
				     	String createdby = ((Listcell) t.getTarget().getChildren().get(11)).getLabel();
				     	String expireddate = ((Listcell) t.getTarget().getChildren().get(12)).getLabel();
				     	String expiredby = ((Listcell) t.getTarget().getChildren().get(13)).getLabel();
				     	String modifieddate = ((Listcell) t.getTarget().getChildren().get(14)).getLabel();
				     	String modifiedby = ((Listcell) t.getTarget().getChildren().get(15)).getLabel();
				     
				     	Path parent = new Path("/List_Mapping_Number");
				        Textbox txtmappingid = (Textbox) new Path(parent, "mappingid").getComponent();
				        Textbox txtseqid= (Textbox) new Path(parent, "seqid").getComponent();
				        Textbox txtseqname= (Textbox) new Path(parent, "seqdesc").getComponent();
				        Textbox txtpatternid= (Textbox) new Path(parent, "patternid").getComponent();
				        Textbox txtpatternname= (Textbox) new Path(parent, "patterndesc").getComponent();
				        Textbox txtmappingtype= (Textbox) new Path(parent, "mappingtype").getComponent();
				        Textbox txtmappingrefid= (Textbox) new Path(parent, "mappingrefid").getComponent();
				        Textbox txtmappingrefcode= (Textbox) new Path(parent, "mappingrefcode").getComponent();
				        Textbox txtmappingrefname= (Textbox) new Path(parent, "mappingrefdesc").getComponent();
				        Textbox txtmappingcode= (Textbox) new Path(parent, "mappingcode").getComponent();
				        Textbox txtcreateddate= (Textbox) new Path(parent, "createddate").getComponent();
				        Textbox txtCreatedBy= (Textbox) new Path(parent, "createdby").getComponent();
				        Textbox txtexpireddate= (Textbox) new Path(parent, "expireddate").getComponent();
				        Textbox txtexpiredby= (Textbox) new Path(parent, "expiredby").getComponent();
				        Textbox txtmodifieddate= (Textbox) new Path(parent, "modifieddate").getComponent();
				        Textbox txtmodifiedby= (Textbox) new Path(parent, "modifiedby").getComponent();
				       
				        txtmappingid.setText(mappingid);
				        txtseqid.setText(seqid);
				        txtseqname.setText(seqname);
				        txtpatternid.setText(patternid);
				        txtpatternname.setText(patermdesc);
				        txtmappingtype.setText(mappingtype);
				        txtmappingrefid.setText(mappingrefid);
				        txtmappingrefcode.setText(mappingrefcode);
				        txtmappingrefname.setText(mappingrefdesc);
				        txtmappingcode.setText(mappingcode);
				        txtcreateddate.setText(createddate);
				        txtCreatedBy.setText(createdby);
				        txtexpireddate.setText(expireddate);
				        txtexpiredby.setText(expiredby);
				        txtmodifieddate.setText(modifieddate);
				        txtmodifiedby.setText(modifiedby);
							     
				}});
		   	
		   	// A double click opens the detail window through form with the sixteen cell values in
		   	// cell order.
		   	listitem.addEventListener("onDoubleClick",new EventListener(){
				public void onEvent(Event t) throws Exception {
							
					     	String mappingid = ((Listcell) t.getTarget().getChildren().get(0)).getLabel();
					     	String seqid = ((Listcell) t.getTarget().getChildren().get(1)).getLabel();
					     	String seqname = ((Listcell) t.getTarget().getChildren().get(2)).getLabel();
					     	String patternid = ((Listcell) t.getTarget().getChildren().get(3)).getLabel();
					     	String patermdesc = ((Listcell) t.getTarget().getChildren().get(4)).getLabel();
					     	String mappingtype = ((Listcell) t.getTarget().getChildren().get(5)).getLabel();
					     	String mappingrefid = ((Listcell) t.getTarget().getChildren().get(6)).getLabel();
					     	String mappingrefcode = ((Listcell) t.getTarget().getChildren().get(7)).getLabel();
					     	String mappingrefdesc = ((Listcell) t.getTarget().getChildren().get(8)).getLabel();
					     	String mappingcode = ((Listcell) t.getTarget().getChildren().get(9)).getLabel();
					     	String createddate = ((Listcell) t.getTarget().getChildren().get(10)).getLabel();
					     	String createdby = ((Listcell) t.getTarget().getChildren().get(11)).getLabel();
					     	String expireddate = ((Listcell) t.getTarget().getChildren().get(12)).getLabel();
					     	String expiredby = ((Listcell) t.getTarget().getChildren().get(13)).getLabel();
					     	String modifieddate = ((Listcell) t.getTarget().getChildren().get(14)).getLabel();
					     	String modifiedby = ((Listcell) t.getTarget().getChildren().get(15)).getLabel();
					     
					     	form(mappingid, seqid, seqname, patternid,
									patermdesc, mappingtype, mappingrefid,
									mappingrefcode, mappingrefdesc, mappingcode,
									createddate, createdby, expireddate,
									expiredby, modifieddate, modifiedby);		     
					}});
		   	// The item is appended to the listbox found by path, the same one cleared at the start
		   	// of this method.
		   	listbox2.appendChild(listitem);
		}
	}
}
