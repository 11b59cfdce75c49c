-- The prebuilt question database (assets/hazmat.db), made by the build with sqlite3.
-- The app reads the tables by column index: keep the column order.

-- The question pool. Each paper hazmat_test_N takes 20 of its 24 items, numbered 1 to 20 by a
-- rotation of N; flashcards_N takes the same items as question and answer text.
CREATE TEMP TABLE pool (_id INTEGER PRIMARY KEY, question TEXT, image TEXT, a TEXT, b TEXT, c TEXT, d TEXT, answer TEXT);
INSERT INTO pool VALUES
(1, 'Which hazard class covers explosives?', NULL, 'Class 1', 'Class 2', 'Class 3', 'Class 8', 'a'),
(2, 'Which hazard class covers flammable liquids?', NULL, 'Class 1', 'Class 3', 'Class 5', 'Class 9', 'b'),
(3, 'Which hazard class covers corrosive materials?', NULL, 'Class 4', 'Class 6', 'Class 8', 'Class 9', 'c'),
(4, 'Which hazard class covers radioactive materials?', NULL, 'Class 2', 'Class 4', 'Class 5', 'Class 7', 'd'),
(5, 'Who packages, labels and marks a hazardous materials shipment and prepares its shipping paper?', NULL, 'The shipper', 'The driver', 'The consignee', 'The police', 'a'),
(6, 'How far from the nearest rail must a placarded vehicle stop before a railroad crossing?', NULL, '5 to 10 feet', '15 to 50 feet', '60 to 100 feet', 'It need not stop', 'b'),
(7, 'Placards must be put on which sides of a vehicle?', NULL, 'All four sides', 'The front only', 'The rear only', 'The left side only', 'a'),
(8, 'Where must hazardous materials shipping papers be while you drive?', NULL, 'Within your reach, with your seat belt on', 'In the cargo area', 'Locked in a toolbox', 'With the consignee', 'a'),
(9, 'How much of a Table 1 material requires placards?', NULL, 'Any amount', 'Over 100 pounds', 'Over 1,000 pounds', 'Over 5,000 pounds', 'a'),
(10, 'What must be set while hazardous materials are loaded or unloaded?', NULL, 'The parking brake', 'The cruise control', 'The radio', 'The hazard lights only', 'a'),
(11, 'From what total weight do Table 2 materials require placards?', NULL, '100 pounds', '500 pounds', '1,001 pounds', '5,000 pounds', 'c'),
(12, 'A red diamond placard with a flame warns of which hazard?', 'placard_flammable', 'Flammable liquid', 'Corrosive material', 'Poison', 'Oxidizer', 'a'),
(13, 'What does the four-digit identification number on a shipping paper identify?', NULL, 'The hazardous material', 'The driver', 'The carrier', NULL, 'a'),
(14, 'You may smoke within 25 feet of a vehicle loaded with explosives.', NULL, 'True', 'False', NULL, NULL, 'b'),
(15, 'When must the tires of a placarded vehicle be checked?', NULL, 'Once a week', 'Only at the start of the trip', 'At the start of each trip and each time you park', 'Every 500 miles', 'c'),
(16, 'What should you do about a leak of an unknown material?', NULL, 'Touch it to find out what it is', 'Smell it to find out what it is', 'Keep away and never touch or smell it', 'Drive on to a busy area', 'c'),
(17, 'Which hazard class covers poisons (toxic materials)?', NULL, 'Class 3', 'Class 6', 'Class 8', 'Class 9', 'b'),
(18, 'Who must placard the vehicle when it is loaded, if placards are needed?', NULL, 'The shipper', 'The driver', 'The consignee', 'The police', 'b'),
(19, 'What does RQ mean on a shipping paper?', NULL, 'Reportable quantity', 'Required quarantine', 'Restricted quality', NULL, 'a'),
(20, 'Which gases does Division 2.1 cover?', NULL, 'Flammable gases', 'Non-flammable gases', 'Poisonous gases', 'Corrosive gases', 'a'),
(21, 'Which hazard class covers oxidizers and organic peroxides?', NULL, 'Class 2', 'Class 4', 'Class 5', 'Class 7', 'c'),
(22, 'A placarded vehicle must stop before railroad crossings.', NULL, 'True', 'False', NULL, NULL, 'a'),
(23, 'Which hazard class covers flammable solids?', NULL, 'Class 1', 'Class 4', 'Class 6', 'Class 8', 'b'),
(24, 'Which hazard class covers miscellaneous hazardous materials?', NULL, 'Class 2', 'Class 5', 'Class 7', 'Class 9', 'd');

-- Columns: _id, question, image (a drawable name or NULL), options a to d (NULL where a question
-- has fewer), answer letter.
CREATE TABLE hazmat_test_1 AS SELECT (_id + 1) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 1) % 24 < 20;
CREATE TABLE hazmat_test_2 AS SELECT (_id + 2) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 2) % 24 < 20;
CREATE TABLE hazmat_test_3 AS SELECT (_id + 3) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 3) % 24 < 20;
CREATE TABLE hazmat_test_4 AS SELECT (_id + 4) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 4) % 24 < 20;
CREATE TABLE hazmat_test_5 AS SELECT (_id + 5) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 5) % 24 < 20;
CREATE TABLE hazmat_test_6 AS SELECT (_id + 6) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 6) % 24 < 20;
CREATE TABLE hazmat_test_7 AS SELECT (_id + 7) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 7) % 24 < 20;
CREATE TABLE hazmat_test_8 AS SELECT (_id + 8) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 8) % 24 < 20;
CREATE TABLE hazmat_test_9 AS SELECT (_id + 9) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 9) % 24 < 20;
CREATE TABLE hazmat_test_10 AS SELECT (_id + 10) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 10) % 24 < 20;
CREATE TABLE hazmat_test_11 AS SELECT (_id + 11) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 11) % 24 < 20;
CREATE TABLE hazmat_test_12 AS SELECT (_id + 12) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 12) % 24 < 20;
CREATE TABLE hazmat_test_13 AS SELECT (_id + 13) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 13) % 24 < 20;
CREATE TABLE hazmat_test_14 AS SELECT (_id + 14) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 14) % 24 < 20;
CREATE TABLE hazmat_test_15 AS SELECT (_id + 15) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 15) % 24 < 20;
CREATE TABLE hazmat_test_16 AS SELECT (_id + 16) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 16) % 24 < 20;
CREATE TABLE hazmat_test_17 AS SELECT (_id + 17) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 17) % 24 < 20;
CREATE TABLE hazmat_test_18 AS SELECT (_id + 18) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 18) % 24 < 20;
CREATE TABLE hazmat_test_19 AS SELECT (_id + 19) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 19) % 24 < 20;
CREATE TABLE hazmat_test_20 AS SELECT (_id + 20) % 24 + 1 AS _id, question, image, a, b, c, d, answer FROM pool WHERE (_id + 20) % 24 < 20;

-- Columns: _id, question, answer.
CREATE TABLE flashcards_1 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_1;
CREATE TABLE flashcards_2 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_2;
CREATE TABLE flashcards_3 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_3;
CREATE TABLE flashcards_4 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_4;
CREATE TABLE flashcards_5 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_5;
CREATE TABLE flashcards_6 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_6;
CREATE TABLE flashcards_7 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_7;
CREATE TABLE flashcards_8 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_8;
CREATE TABLE flashcards_9 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_9;
CREATE TABLE flashcards_10 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_10;
CREATE TABLE flashcards_11 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_11;
CREATE TABLE flashcards_12 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_12;
CREATE TABLE flashcards_13 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_13;
CREATE TABLE flashcards_14 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_14;
CREATE TABLE flashcards_15 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_15;
CREATE TABLE flashcards_16 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_16;
CREATE TABLE flashcards_17 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_17;
CREATE TABLE flashcards_18 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_18;
CREATE TABLE flashcards_19 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_19;
CREATE TABLE flashcards_20 AS SELECT _id, question, CASE answer WHEN 'a' THEN a WHEN 'b' THEN b WHEN 'c' THEN c ELSE d END AS answer FROM hazmat_test_20;

-- One HTML page for each topic of the study guide, keyed by filename.
CREATE TABLE study_guide (filename TEXT PRIMARY KEY, content TEXT);
INSERT INTO study_guide VALUES
('1_classes', '<h2>Hazard classes</h2><p>Class 1 explosives, 2 gases, 3 flammable liquids, 4 flammable solids, 5 oxidizers and organic peroxides, 6 poisons, 7 radioactive, 8 corrosives, 9 miscellaneous.</p>'),
('1_intent', '<h2>Intent of the regulations</h2><p>The rules contain the material, tell of its risk by communication rules, and ensure safe drivers and equipment.</p>'),
('2_transportation', '<h2>Who does what</h2><p>The shipper packages, labels and marks the material and prepares the shipping paper. The carrier checks the shipment and takes it to its destination. The driver placards the vehicle and drives it safely.</p>'),
('3_communication_1', '<h2>Shipping papers</h2><p>A shipping paper describes the hazardous materials being carried. Hazardous materials are listed first, or marked with an X or RQ in the HM column, or highlighted.</p>'),
('3_communication_2', '<h2>Descriptions</h2><p>The basic description gives the identification number, the proper shipping name, the hazard class or division and the packing group, in that order.</p>'),
('3_communication_3', '<h2>The driver''s papers</h2><p>While driving, keep the shipping papers within reach with your seat belt on. When out of the vehicle, leave them on the driver''s seat or in a pouch on the driver''s door.</p>'),
('3_communication_4', '<h2>Labels and markings</h2><p>Diamond-shaped labels on packages show the hazard class. Markings give the proper shipping name and identification number.</p>'),
('3_communication_5', '<h2>Placards</h2><p>Placards go on all four sides of the vehicle, readable from each direction, at least three inches from any other marking.</p>'),
('3_communication_6', '<h2>Placard tables</h2><p>Any amount of a Table 1 material needs placards. Table 2 materials need placards from 1,001 pounds aggregate gross weight.</p>'),
('4_loading_1', '<h2>Loading and unloading</h2><p>Set the parking brake. Protect containers from damage: do not use tools that could puncture them.</p>'),
('4_loading_2', '<h2>No smoking</h2><p>Do not smoke within 25 feet of explosives, oxidizers, flammables or a placarded cargo tank of flammable liquid or gas.</p>'),
('5_bulk_packaging', '<h2>Bulk packaging</h2><p>Cargo tanks are bulk packaging permanently attached to a vehicle. Watch the outage: liquids expand as they warm.</p>'),
('6_driving_parking_1', '<h2>Railroad crossings</h2><p>A placarded vehicle stops 15 to 50 feet before the nearest rail of a railroad crossing.</p>'),
('6_driving_parking_2', '<h2>Tires</h2><p>Check the tires at the start of each trip and each time you park.</p>'),
('6_driving_parking_3', '<h2>Parking</h2><p>Never park with Division 1.1, 1.2 or 1.3 explosives within 5 feet of the traveled part of the road.</p>'),
('7_emergencies_1', '<h2>Emergencies</h2><p>Warn others, keep people away and call for help. Do not touch or smell a leaking material.</p>'),
('7_emergencies_2', '<h2>Fires</h2><p>Use the fire extinguisher only on small fires, such as a truck fire, and only if trained.</p>'),
('7_emergencies_3', '<h2>Reporting</h2><p>Give the shipping papers to the emergency responders and tell them what you carry.</p>'),
('8_glossary_1', '<h2>Glossary</h2><p><b>RQ</b>: reportable quantity. <b>Consignee</b>: the business to which a shipment is sent.</p>'),
('8_glossary_2', '<h2>Glossary</h2><p><b>Outage</b>: the room left in a tank for a liquid to expand. <b>Placard</b>: a sign on a vehicle that shows the hazard.</p>');
