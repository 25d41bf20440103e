-- Stand-in for the Oracle schema of pkg_hrn, in HSQLDB's Oracle syntax mode.
-- Runs once when the program first connects. Each statement ends with a line holding only "/".
CREATE TABLE hrn_item (item_id VARCHAR(20) PRIMARY KEY, item_code VARCHAR(50), item_description VARCHAR(200), unit VARCHAR(20))
/
CREATE TABLE hrn_supplier (supplier_id VARCHAR(20) PRIMARY KEY, supplier_number VARCHAR(50), supplier_name VARCHAR(200))
/
CREATE TABLE hrn_number_type (seq_id VARCHAR(20) PRIMARY KEY, prompt VARCHAR(200))
/
CREATE TABLE hrn_type (id VARCHAR(20) PRIMARY KEY, pattern_desc VARCHAR(200))
/
-- mapping_ref Y marks the blocks that number mappings use as reference types
CREATE TABLE hrn_block (block_id VARCHAR(20) PRIMARY KEY, block_definition VARCHAR(200), sample_code VARCHAR(50), mapping_ref CHAR(1) DEFAULT 'N')
/
CREATE TABLE hrn_item_parameter (id VARCHAR(20) PRIMARY KEY, item_id VARCHAR(20), seq_id VARCHAR(20), prompt VARCHAR(200),
  pattern_id VARCHAR(20), position VARCHAR(20), random_number VARCHAR(50), pattern VARCHAR(1), type VARCHAR(20), type_desc VARCHAR(200),
  create_date DATE, create_by VARCHAR(50), modified_date DATE, modified_by VARCHAR(50), expired_date DATE, expired_by VARCHAR(50))
/
CREATE TABLE hrn_pattern_hdr (id VARCHAR(20) PRIMARY KEY, pattern_desc VARCHAR(200), item_id VARCHAR(20), seq_id VARCHAR(20),
  control_by VARCHAR(1), total_digit VARCHAR(20), default_flag VARCHAR(1),
  create_date DATE, create_by VARCHAR(50), modify_date DATE, modify_by VARCHAR(50), expired_date DATE, expired_by VARCHAR(50))
/
CREATE TABLE hrn_pattern_dtl (dtl_id VARCHAR(20) PRIMARY KEY, id VARCHAR(20), block_id VARCHAR(20), block_desc VARCHAR(200),
  sample_code VARCHAR(50), length_digit VARCHAR(20), position VARCHAR(20), block_type VARCHAR(1), fixed_pattern VARCHAR(50),
  sample_number VARCHAR(100), position_read VARCHAR(20), date_format VARCHAR(50), block_field VARCHAR(50), prefix_seq_inc VARCHAR(1),
  create_date DATE, create_by VARCHAR(50), modify_date DATE, modify_by VARCHAR(50), expired_date DATE, expired_by VARCHAR(50))
/
CREATE TABLE hrn_number_mapping (mapping_id VARCHAR(20) PRIMARY KEY, seq_id VARCHAR(20), pattern_id VARCHAR(20), mapping_type VARCHAR(20),
  mapping_ref_id VARCHAR(20), mapping_code VARCHAR(50), created_date DATE, created_by VARCHAR(50),
  expired_date DATE, expired_by VARCHAR(50), modified_date DATE, modified_by VARCHAR(50))
/
CREATE TABLE hrn_supp_delivery_dtl (supp_delivery_id VARCHAR(20), line_no VARCHAR(20), item_id VARCHAR(20), po_id VARCHAR(20),
  po VARCHAR(50), order_qty VARCHAR(20), line_remark VARCHAR(200), status VARCHAR(20), created_date VARCHAR(20), created_by VARCHAR(50),
  modified_date VARCHAR(20), modified_by VARCHAR(50), hlr VARCHAR(50), id VARCHAR(20), city_id VARCHAR(20), wh_id VARCHAR(20),
  order_date VARCHAR(20), total VARCHAR(20), creat_periode VARCHAR(20))
/
CREATE TABLE hrn_business_unit (bu_id VARCHAR(20) PRIMARY KEY, bu_code VARCHAR(20), bu_description VARCHAR(200))
/
CREATE TABLE hrn_rp_hdr (id VARCHAR(20) PRIMARY KEY, bu_id VARCHAR(20), requisition_id VARCHAR(20), requisition_number VARCHAR(50),
  requisition_date DATE, processed_date DATE, processed_by VARCHAR(50), cancelled_date DATE, cancelled_by VARCHAR(50),
  approve_by VARCHAR(50), approve_date DATE, requisition_status VARCHAR(20))
/
CREATE SCHEMA pkg_hrn
/
CREATE FUNCTION pkg_hrn.LovItem(p VARCHAR(50))
  RETURNS TABLE(item_id VARCHAR(20), item_code VARCHAR(50), item_description VARCHAR(200), unit VARCHAR(20))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT item_id, item_code, item_description, unit FROM PUBLIC.hrn_item); END
/
CREATE FUNCTION pkg_hrn.LovItemMRT(p VARCHAR(50))
  RETURNS TABLE(item_id VARCHAR(20), item_code VARCHAR(50), item_description VARCHAR(200))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT item_id, item_code, item_description FROM PUBLIC.hrn_item); END
/
CREATE FUNCTION pkg_hrn.LovSupplierMRT(p VARCHAR(50))
  RETURNS TABLE(supplier_id VARCHAR(20), supplier_number VARCHAR(50), supplier_name VARCHAR(200))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT supplier_id, supplier_number, supplier_name FROM PUBLIC.hrn_supplier); END
/
CREATE FUNCTION pkg_hrn.LovNumberType(p VARCHAR(50))
  RETURNS TABLE(seq_id VARCHAR(20), prompt VARCHAR(200))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT seq_id, prompt FROM PUBLIC.hrn_number_type); END
/
CREATE FUNCTION pkg_hrn.LovItemParameter(p VARCHAR(50))
  RETURNS TABLE(seq_id VARCHAR(20), prompt VARCHAR(200))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT seq_id, prompt FROM PUBLIC.hrn_number_type); END
/
CREATE FUNCTION pkg_hrn.LovPattern(p_seq_id VARCHAR(20), p VARCHAR(50))
  RETURNS TABLE(id VARCHAR(20), pattern_desc VARCHAR(200))
  READS SQL DATA BEGIN ATOMIC
    RETURN TABLE(SELECT id, pattern_desc FROM PUBLIC.hrn_pattern_hdr WHERE seq_id = p_seq_id); END
/
CREATE FUNCTION pkg_hrn.LovType()
  RETURNS TABLE(id VARCHAR(20), pattern_desc VARCHAR(200))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT id, pattern_desc FROM PUBLIC.hrn_type); END
/
CREATE FUNCTION pkg_hrn.LovItemPattern(p_seq_id VARCHAR(20))
  RETURNS TABLE(item_id VARCHAR(20), item_code VARCHAR(50), item_description VARCHAR(200), seq_id VARCHAR(20))
  READS SQL DATA BEGIN ATOMIC
    RETURN TABLE(SELECT i.item_id, i.item_code, i.item_description, p_seq_id FROM PUBLIC.hrn_item i
      WHERE EXISTS (SELECT 1 FROM PUBLIC.hrn_item_parameter ip WHERE ip.item_id = i.item_id AND ip.seq_id = p_seq_id)); END
/
CREATE FUNCTION pkg_hrn.LovBlock(p VARCHAR(50))
  RETURNS TABLE(block_id VARCHAR(20), block_definition VARCHAR(200), sample_code VARCHAR(50))
  READS SQL DATA BEGIN ATOMIC RETURN TABLE(SELECT block_id, block_definition, sample_code FROM PUBLIC.hrn_block); END
/
CREATE PROCEDURE pkg_hrn.StpSaveItemParameter(IN p_action VARCHAR(10), IN p_id VARCHAR(20), IN p_pattern_id VARCHAR(20),
  IN p_position VARCHAR(20), IN p_item_id VARCHAR(20), IN p_seq_id VARCHAR(20), IN p_prompt VARCHAR(200), IN p_random_number VARCHAR(50),
  IN p_expired_by VARCHAR(50), IN p_expired_date VARCHAR(20), IN p_pattern VARCHAR(1), IN p_type VARCHAR(20), IN p_type_desc VARCHAR(200),
  IN p_user VARCHAR(50), OUT OutError INTEGER, OUT OutMessages VARCHAR(200))
  MODIFIES SQL DATA BEGIN ATOMIC
    DECLARE v_id VARCHAR(20);
    IF COALESCE(p_item_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Item is required';
    ELSEIF COALESCE(p_seq_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Number Type is required';
    ELSEIF p_action = 'INSERT' THEN
      SELECT CAST(COALESCE(MAX(CAST(id AS INTEGER)), 0) + 1 AS VARCHAR(20)) INTO v_id FROM PUBLIC.hrn_item_parameter;
      INSERT INTO PUBLIC.hrn_item_parameter (id, item_id, seq_id, prompt, pattern_id, position, random_number, pattern, type, type_desc, create_date, create_by)
        VALUES (v_id, p_item_id, p_seq_id, p_prompt, p_pattern_id, p_position, p_random_number, p_pattern, p_type, p_type_desc, CURRENT_DATE, p_user);
      SET OutError = 0; SET OutMessages = 'Item Parameter saved';
    ELSE
      UPDATE PUBLIC.hrn_item_parameter SET item_id = p_item_id, seq_id = p_seq_id, prompt = p_prompt, pattern_id = p_pattern_id,
        position = p_position, random_number = p_random_number, pattern = p_pattern, type = p_type, type_desc = p_type_desc,
        modified_date = CURRENT_DATE, modified_by = p_user WHERE id = p_id;
      SET OutError = 0; SET OutMessages = 'Item Parameter updated';
    END IF;
  END
/
CREATE PROCEDURE pkg_hrn.StpExpiredItemParameter(IN p_item_id VARCHAR(20), IN p_expired_date VARCHAR(20), IN p_user VARCHAR(50),
  OUT OutError INTEGER, OUT OutMessages VARCHAR(200))
  MODIFIES SQL DATA BEGIN ATOMIC
    IF COALESCE(p_item_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Item is required';
    ELSE
      UPDATE PUBLIC.hrn_item_parameter SET expired_by = p_user,
        expired_date = CASE WHEN COALESCE(p_expired_date, '') = '' THEN CURRENT_DATE ELSE CAST(p_expired_date AS DATE) END
        WHERE item_id = p_item_id AND expired_date IS NULL;
      SET OutError = 0; SET OutMessages = 'Item Parameter expired';
    END IF;
  END
/
CREATE PROCEDURE pkg_hrn.StpSaveHdrItemPattern(IN p_action VARCHAR(10), IN p_id VARCHAR(20), IN p_item_id VARCHAR(20),
  IN p_seq_id VARCHAR(20), IN p_control_by VARCHAR(1), IN p_total_digit VARCHAR(20), IN p_pattern_desc VARCHAR(200),
  IN p_default_flag VARCHAR(1), IN p_user VARCHAR(50), OUT OutError INTEGER, OUT OutMessages VARCHAR(200), OUT OutId VARCHAR(20))
  MODIFIES SQL DATA BEGIN ATOMIC
    DECLARE v_id VARCHAR(20);
    IF COALESCE(p_item_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Item is required';
    ELSEIF COALESCE(p_seq_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Number Type is required';
    ELSEIF p_action = 'INSERT' THEN
      SELECT CAST(COALESCE(MAX(CAST(id AS INTEGER)), 0) + 1 AS VARCHAR(20)) INTO v_id FROM PUBLIC.hrn_pattern_hdr;
      INSERT INTO PUBLIC.hrn_pattern_hdr (id, pattern_desc, item_id, seq_id, control_by, total_digit, default_flag, create_date, create_by)
        VALUES (v_id, p_pattern_desc, p_item_id, p_seq_id, p_control_by, p_total_digit, p_default_flag, CURRENT_DATE, p_user);
      SET OutId = v_id; SET OutError = 0; SET OutMessages = 'Pattern saved';
    ELSEIF COALESCE(p_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Pattern header is required';
    ELSE
      UPDATE PUBLIC.hrn_pattern_hdr SET pattern_desc = p_pattern_desc, item_id = p_item_id, seq_id = p_seq_id, control_by = p_control_by,
        total_digit = p_total_digit, default_flag = p_default_flag, modify_date = CURRENT_DATE, modify_by = p_user WHERE id = p_id;
      SET OutId = p_id; SET OutError = 0; SET OutMessages = 'Pattern updated';
    END IF;
  END
/
CREATE PROCEDURE pkg_hrn.StpExpiredItemPattern(IN p_expired_date VARCHAR(20), IN p_user VARCHAR(50), IN p_id VARCHAR(20),
  OUT OutError INTEGER, OUT OutMessages VARCHAR(200))
  MODIFIES SQL DATA BEGIN ATOMIC
    IF COALESCE(p_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Pattern header is required';
    ELSE
      UPDATE PUBLIC.hrn_pattern_hdr SET expired_by = p_user,
        expired_date = CASE WHEN COALESCE(p_expired_date, '') = '' THEN CURRENT_DATE ELSE CAST(p_expired_date AS DATE) END
        WHERE id = p_id;
      SET OutError = 0; SET OutMessages = 'Pattern expired';
    END IF;
  END
/
CREATE PROCEDURE pkg_hrn.StpSaveDtlItemPattern(IN p_action VARCHAR(10), IN p_id VARCHAR(20), IN p_total_digit VARCHAR(20),
  IN p_control_by VARCHAR(1), IN p_item_id VARCHAR(20), IN p_seq_id VARCHAR(20), IN p_dtl_id VARCHAR(20), IN p_block_id VARCHAR(20),
  IN p_block_desc VARCHAR(200), IN p_length_digit VARCHAR(20), IN p_position VARCHAR(20), IN p_block_field VARCHAR(50),
  IN p_fixed_pattern VARCHAR(50), IN p_sample_number VARCHAR(100), IN p_position_read VARCHAR(20), IN p_date_format VARCHAR(50),
  IN p_sample_code VARCHAR(50), IN p_block_type VARCHAR(1), IN p_prefix_seq_inc VARCHAR(1), IN p_user VARCHAR(50),
  OUT OutError INTEGER, OUT OutMessages VARCHAR(200), OUT OutDtlId VARCHAR(20))
  MODIFIES SQL DATA BEGIN ATOMIC
    DECLARE v_id VARCHAR(20);
    IF COALESCE(p_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Pattern header is required';
    ELSEIF COALESCE(p_block_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Block is required';
    ELSEIF p_action = 'INSERT' THEN
      SELECT CAST(COALESCE(MAX(CAST(dtl_id AS INTEGER)), 0) + 1 AS VARCHAR(20)) INTO v_id FROM PUBLIC.hrn_pattern_dtl;
      INSERT INTO PUBLIC.hrn_pattern_dtl (dtl_id, id, block_id, block_desc, sample_code, length_digit, position, block_type, fixed_pattern,
        sample_number, position_read, date_format, block_field, prefix_seq_inc, create_date, create_by)
        VALUES (v_id, p_id, p_block_id, p_block_desc, p_sample_code, p_length_digit, p_position, p_block_type, p_fixed_pattern,
        p_sample_number, p_position_read, p_date_format, p_block_field, p_prefix_seq_inc, CURRENT_DATE, p_user);
      SET OutDtlId = v_id; SET OutError = 0; SET OutMessages = 'Pattern detail saved';
    ELSE
      UPDATE PUBLIC.hrn_pattern_dtl SET block_id = p_block_id, block_desc = p_block_desc, sample_code = p_sample_code,
        length_digit = p_length_digit, position = p_position, block_type = p_block_type, fixed_pattern = p_fixed_pattern,
        sample_number = p_sample_number, position_read = p_position_read, date_format = p_date_format, block_field = p_block_field,
        prefix_seq_inc = p_prefix_seq_inc, modify_date = CURRENT_DATE, modify_by = p_user WHERE dtl_id = p_dtl_id;
      SET OutDtlId = p_dtl_id; SET OutError = 0; SET OutMessages = 'Pattern detail updated';
    END IF;
  END
/
CREATE PROCEDURE pkg_hrn.StpGdSaveDtl(IN p_action VARCHAR(10), IN p_supp_delivery_id VARCHAR(20), IN p_line_no VARCHAR(20),
  IN p_item_id VARCHAR(20), IN p_po_id VARCHAR(20), IN p_po VARCHAR(50), IN p_order_qty VARCHAR(20), IN p_line_remark VARCHAR(200),
  IN p_status VARCHAR(20), IN p_created_date VARCHAR(20), IN p_created_by VARCHAR(50), IN p_modified_date VARCHAR(20),
  IN p_modified_by VARCHAR(50), IN p_hlr VARCHAR(50), IN p_id VARCHAR(20), IN p_city_id VARCHAR(20), IN p_wh_id VARCHAR(20),
  IN p_order_date VARCHAR(20), IN p_total VARCHAR(20), IN p_creat_periode VARCHAR(20),
  OUT OutError INTEGER, OUT OutMessages VARCHAR(200), OUT OutSuppDeliveryId VARCHAR(20))
  MODIFIES SQL DATA BEGIN ATOMIC
    DECLARE v_id VARCHAR(20);
    IF COALESCE(p_item_id, '') = '' THEN
      SET OutError = 1; SET OutMessages = 'Item is required';
    ELSEIF p_action = 'INSERT' THEN
      SET v_id = p_supp_delivery_id;
      IF COALESCE(v_id, '') = '' THEN
        SELECT CAST(COALESCE(MAX(CAST(supp_delivery_id AS INTEGER)), 0) + 1 AS VARCHAR(20)) INTO v_id FROM PUBLIC.hrn_supp_delivery_dtl;
      END IF;
      INSERT INTO PUBLIC.hrn_supp_delivery_dtl VALUES (v_id, p_line_no, p_item_id, p_po_id, p_po, p_order_qty, p_line_remark,
        p_status, p_created_date, p_created_by, p_modified_date, p_modified_by, p_hlr, p_id, p_city_id, p_wh_id, p_order_date, p_total,
        p_creat_periode);
      SET OutSuppDeliveryId = v_id; SET OutError = 0; SET OutMessages = 'Delivery ' || v_id || ' line ' || p_line_no || ' saved';
    ELSE
      UPDATE PUBLIC.hrn_supp_delivery_dtl SET item_id = p_item_id, po_id = p_po_id, po = p_po, order_qty = p_order_qty,
        line_remark = p_line_remark, status = p_status, modified_date = p_modified_date, modified_by = p_modified_by, hlr = p_hlr,
        city_id = p_city_id, wh_id = p_wh_id, order_date = p_order_date, total = p_total, creat_periode = p_creat_periode
        WHERE supp_delivery_id = p_supp_delivery_id AND line_no = p_line_no;
      SET OutSuppDeliveryId = p_supp_delivery_id; SET OutError = 0; SET OutMessages = 'Delivery line updated';
    END IF;
  END
/
-- Master data, and the rows that modules outside this code create
INSERT INTO hrn_item VALUES ('101', 'Kabel-NYA', 'Kabel NYA 1.5mm', 'ROL'), ('102', 'Baut-M10', 'Baut M10 Baja', 'PCS'),
  ('103', 'Cat-Putih', 'Cat Tembok Putih', 'KLG'), ('104', 'Semen-50', 'Semen 50kg', 'SAK'), ('105', 'Pipa-PVC', 'Pipa PVC 3in', 'BTG'),
  ('106', 'Lampu-LED', 'Lampu LED 10W', 'PCS'), ('107', 'Keramik-40', 'Keramik 40x40', 'DUS'), ('108', 'Triplek-9', 'Triplek 9mm', 'LBR'),
  ('109', 'Paku-5cm', 'Paku 5cm', 'KG'), ('110', 'Engsel-4', 'Engsel Pintu 4in', 'PCS'), ('111', 'Kunci-Gbg', 'Kunci Gembok', 'PCS'),
  ('112', 'Besi-10', 'Besi Beton 10mm', 'BTG'), ('113', 'Gergaji-M', 'Gergaji Mesin', 'UNT'), ('114', 'Obeng-Set', 'Obeng Set 6pcs', 'SET')
/
INSERT INTO hrn_supplier VALUES ('1', 'SUP-001', 'PT Sinar Jaya'), ('2', 'SUP-002', 'CV Maju Bersama'), ('3', 'SUP-003', 'PT Berkah Abadi')
/
INSERT INTO hrn_number_type VALUES ('SN', 'Serial Number'), ('BN', 'Batch Number'), ('LN', 'Lot Number')
/
INSERT INTO hrn_type VALUES ('1', 'Numeric'), ('2', 'Alphanumeric')
/
INSERT INTO hrn_block VALUES ('1', 'Supplier', 'SUP', 'Y'), ('2', 'Year', 'YYYY', 'N'), ('3', 'Month', 'MM', 'N'),
  ('4', 'Running Number', '0001', 'N'), ('5', 'Fixed Text', 'HRN', 'N'), ('13', 'Item', 'ITM', 'Y')
/
INSERT INTO hrn_pattern_hdr (id, pattern_desc, item_id, seq_id, control_by, total_digit, default_flag, create_date, create_by)
  VALUES ('1', 'Serial Kabel', '101', 'SN', '0', '10', 'Y', CURRENT_DATE, 'SYSTEM'), ('2', 'Batch Kabel', '101', 'BN', '1', '8', 'N', CURRENT_DATE, 'SYSTEM')
/
INSERT INTO hrn_pattern_dtl (dtl_id, id, block_id, block_desc, sample_code, length_digit, position, block_type, fixed_pattern,
  sample_number, prefix_seq_inc, create_date, create_by)
  VALUES ('1', '1', '5', 'Fixed Text', 'HRN', '3', '1', 'F', 'HRN', 'HRN', '0', CURRENT_DATE, 'SYSTEM'),
  ('2', '1', '2', 'Year', 'YYYY', '4', '2', 'D', '', 'YYYY', '1', CURRENT_DATE, 'SYSTEM')
/
INSERT INTO hrn_item_parameter (id, item_id, seq_id, prompt, pattern_id, position, random_number, pattern, type, type_desc, create_date, create_by)
  VALUES ('1', '101', 'SN', 'Serial Number', '1', '1', '', '1', '1', 'Numeric', CURRENT_DATE, 'SYSTEM'),
  ('2', '101', 'BN', 'Batch Number', '2', '2', '', '1', '2', 'Alphanumeric', CURRENT_DATE, 'SYSTEM'),
  ('3', '102', 'LN', 'Lot Number', NULL, '1', '', '0', '1', 'Numeric', CURRENT_DATE, 'SYSTEM')
/
INSERT INTO hrn_number_mapping (mapping_id, seq_id, pattern_id, mapping_type, mapping_ref_id, mapping_code, created_date, created_by)
  VALUES ('1', 'SN', '1', '13', '101', 'MK01', CURRENT_DATE, 'SYSTEM'), ('2', 'SN', '1', '13', '102', 'MK02', CURRENT_DATE, 'SYSTEM'),
  ('3', 'SN', '1', '13', '103', 'MK03', CURRENT_DATE, 'SYSTEM'), ('4', 'SN', '1', '13', '104', 'MK04', CURRENT_DATE, 'SYSTEM'),
  ('5', 'SN', '1', '13', '105', 'MK05', CURRENT_DATE, 'SYSTEM'), ('6', 'SN', '1', '13', '106', 'MK06', CURRENT_DATE, 'SYSTEM'),
  ('7', 'BN', '2', '13', '107', 'MK07', CURRENT_DATE, 'SYSTEM'), ('8', 'BN', '2', '13', '108', 'MK08', CURRENT_DATE, 'SYSTEM'),
  ('9', 'BN', '2', '13', '109', 'MK09', CURRENT_DATE, 'SYSTEM'), ('10', 'BN', '2', '13', '110', 'MK10', CURRENT_DATE, 'SYSTEM'),
  ('11', 'BN', '2', '13', '111', 'MK11', CURRENT_DATE, 'SYSTEM'), ('12', 'BN', '2', '13', '112', 'MK12', CURRENT_DATE, 'SYSTEM'),
  ('13', 'SN', '1', '1', '1', 'MS01', CURRENT_DATE, 'SYSTEM'), ('14', 'BN', '2', '1', '2', 'MS02', CURRENT_DATE, 'SYSTEM')
/
INSERT INTO hrn_business_unit VALUES ('1', 'BU01', 'Jakarta'), ('2', 'BU02', 'Surabaya')
/
INSERT INTO hrn_rp_hdr VALUES ('1', '1', '101', 'RP-0001', CURRENT_DATE, NULL, NULL, NULL, NULL, 'SYSTEM', CURRENT_DATE, 'APPROVED'),
  ('2', '1', '102', 'RP-0002', CURRENT_DATE, NULL, NULL, NULL, NULL, 'SYSTEM', CURRENT_DATE, 'APPROVED'),
  ('3', '1', '103', 'RP-0003', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('4', '1', '104', 'RP-0004', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('5', '1', '105', 'RP-0005', CURRENT_DATE, CURRENT_DATE, 'SYSTEM', NULL, NULL, 'SYSTEM', CURRENT_DATE, 'PROCESSED'),
  ('6', '1', '106', 'RP-0006', CURRENT_DATE, NULL, NULL, CURRENT_DATE, 'SYSTEM', NULL, NULL, 'CANCELLED'),
  ('7', '1', '107', 'RP-0007', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('8', '2', '108', 'RP-0008', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('9', '2', '109', 'RP-0009', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('10', '2', '110', 'RP-0010', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('11', '2', '111', 'RP-0011', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW'),
  ('12', '2', '112', 'RP-0012', CURRENT_DATE, NULL, NULL, NULL, NULL, NULL, NULL, 'NEW')
/
